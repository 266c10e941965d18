package app.media2

import android.graphics.Bitmap
import app.voice2.CommonUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * A coroutine-based utility to convert a Bitmap to a PNG File,
 * save it to internal storage, and provide it via a callback.
 *
 * @param bitmap The Bitmap image to convert.
 * @param onFileReady A suspending function to be called with the resulting File.
 */
class BitmapToPngFile(
    private val bitmap: Bitmap,
    private val onFileReady: suspend (File) -> Unit
) {

    suspend fun run() {
        val context = CommonUtils.appContext
        // 1. Create a file named after the bitmap in the app's cache directory
        val file = File(context.cacheDir, "${bitmap}.png")

        try {
            if (file.exists()) {
                file.delete()
            }
            file.createNewFile()

            // 2. Compress and write the bitmap to the file
            FileOutputStream(file).use { out ->
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                    throw IOException("Bitmap compression failed")
                }
                out.flush()
            }

            // 3. Call the provided suspending function with the File
            onFileReady(file)

        } catch (e: Exception) {
            // Errors are passed to the caller; the file is still scheduled for deletion below
            throw e
        } finally {
            // 4. Schedule the file to be deleted when the app exits
            file.deleteOnExit()
        }
    }
}
