package app.retrofit.scope

import nd.Call
import nd.Response

internal class ResponseException(
    call: Call,
    response: Response
) : Exception() {
    override val message: String

    init {
        val url = response.a.s
        val errorBody = response.c
        // A missing error body gives an empty error text rather than null.
        val error = errorBody?.f() ?: ""
        message = "request: " + call.q0().b + "; response: " + url + ", " + response.a.r +
                "; error = " + error
    }
}
