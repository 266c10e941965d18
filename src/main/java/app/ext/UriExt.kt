package app.ext

import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import app.voice2.CommonUtils

/** The type the provider gives the Uri, else the one its file name's extension stands for. */
fun Uri.mediaType(): String? = CommonUtils.appContext.contentResolver.getType(this)
    ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(toString()).lowercase())

/** The provider's display name of the Uri, else its last path segment. */
fun Uri.displayName(): String = runCatching {
    CommonUtils.appContext.contentResolver.query(this, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
        ?.use { if (it.moveToFirst()) it.getString(0) else null }
}.getOrNull() ?: lastPathSegment ?: toString()
