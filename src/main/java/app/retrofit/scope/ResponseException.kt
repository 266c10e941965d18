/*
 * Exception whose message records the call's request URL, the response URL, the status code and
 * the error body text, or empty text when there is no error body.
 */
package app.retrofit.scope

import retrofit2.Call
import retrofit2.Response

internal class ResponseException(
    call: Call<*>,
    response: Response<*>
) : Exception() {
    override val message: String

    init {
        val url = response.raw().request.url
        val errorBody = response.errorBody()
        val error = errorBody?.string() ?: ""
        message = "request: " + call.request().url + "; response: " + url + ", " + response.code() +
                "; error = " + error
    }
}
