package app.sharing

import android.graphics.Bitmap
import android.net.Uri
import com.facebook.share.model.SharePhoto

/**
 * The builder to use when building SharePhoto objects.
 */
class SharePhotoBuilder : ShareMediaBuilder() {
    /**
     * @return The photo.
     */
    var bitmap: Bitmap? = null

    /**
     * @return The uri.
     */
    var imageUri: Uri? = null

    /**
     * @return The caption.
     */
    var caption: String? = null

    /**
     * Reads the values from an existing photo.
     * @param photo An existing SharePhoto.
     */
    fun readFrom(photo: SharePhoto?) {
        // A null photo leaves the builder unchanged.
        if (photo != null) {
            // Photo parameters are merged into params; the fields below are overwritten, even with
            // null.
            params.putAll(photo.parameters)
            bitmap = photo.bitmap
            imageUri = photo.imageUrl
            userGenerated = photo.userGenerated
            caption = photo.caption
        }
    }

    var userGenerated = false

    companion object {
        const val NO_FLAGS: Int = 0x0
    }
}
