/*
 * Encodes a fixed link into a QR bitmap on a background dispatcher, then sets the image back on
 * the caller's context, so the pixel loop stays off the main thread.
 */
package app.account.ui

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Draws the QR code of the store link into the invite page's QR image. */
suspend fun LoadQrBitmap(owner: InviteFriendFragment) {
    // Before layout the view's width is 0, so a 512-pixel square is drawn instead.
    val size = owner.binding.ivQrcode.width.takeIf { it > 0 } ?: 512
    val bitmap = withContext(Dispatchers.Default) {
        val matrix = QRCodeWriter().encode("https://play.google.com/store/apps/details?id=com.example.app", BarcodeFormat.QR_CODE, size, size)
        Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).apply {
            for (x in 0 until size) for (y in 0 until size) setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        }
    }
    owner.binding.ivQrcode.setImageBitmap(bitmap)
}
