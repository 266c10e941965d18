/*
 * Thin static wrappers over OkHttp's media-type parsing and multipart form-part factories, for
 * Java callers.
 */
package app.retrofit.scope

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/** The multipart pieces the upload calls build (OkHttp's MultipartBody.Part and MediaType). */
object FormParts {
    /**
     * Returns null rather than throwing when the content type cannot be parsed.
     */
    @JvmStatic
    fun parseMediaType(contentType: String): MediaType? = contentType.toMediaTypeOrNull()

    /**
     * A null fileName gives a part whose disposition carries no filename.
     */
    @JvmStatic
    fun createFilePart(name: String, fileName: String?, body: RequestBody): MultipartBody.Part = MultipartBody.Part.createFormData(name, fileName, body)

    @JvmStatic
    fun createTextPart(name: String, value: String): MultipartBody.Part = MultipartBody.Part.createFormData(name, value)
}
