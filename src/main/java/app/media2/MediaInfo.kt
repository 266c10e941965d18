/*
 * Value holding media MIME type, extension, external directory and optional Uri.
 */
package app.media2

import android.net.Uri

data class MediaInfo(
    val mimeType: String?,
    val extension: String?,
    val externalDir: String,
    val externalUri: Uri?)
