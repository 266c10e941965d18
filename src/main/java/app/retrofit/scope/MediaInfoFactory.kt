/*
 * Picks the public directory and MediaStore collection for a path from the MIME type its extension
 * maps to, and returns both with that type and extension.
 */
package app.retrofit.scope

import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import app.media2.MediaInfo
import java.io.File

/** Where a file goes in the shared storage, by its extension: videos, audio, images, else downloads. */
object MediaInfoFactory {
    fun mediaInfo(path: String, lowercase: Boolean): MediaInfo {
        val extension = File(path).extension.let { if (lowercase) it.lowercase() else it }
        // The lookup always uses the lowercase extension, so "MP4" is found as "mp4"; [lowercase]
        // changes only the extension kept in the result.
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase())
        // A null MIME type falls to downloads; below API 29 that branch has no collection uri.
        return when {
            mimeType?.startsWith("video/") == true ->
                MediaInfo(mimeType, extension, Environment.DIRECTORY_MOVIES, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
            mimeType?.startsWith("audio/") == true ->
                MediaInfo(mimeType, extension, Environment.DIRECTORY_MUSIC, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)
            mimeType?.startsWith("image/") == true ->
                MediaInfo(mimeType, extension, Environment.DIRECTORY_PICTURES, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            else -> MediaInfo(mimeType, extension, Environment.DIRECTORY_DOWNLOADS,
                if (Build.VERSION.SDK_INT >= 29) MediaStore.Downloads.EXTERNAL_CONTENT_URI else null)
        }
    }
}
