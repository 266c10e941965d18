/*
 * Turns every outcome into a successful response for the wrapped callback: network failures, null
 * bodies and exceptions thrown while handling become bodies built by scope.wrapError, and the
 * ScopedCall is reported as the call.
 */
package app.retrofit.scope

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ScopedCallback(private val delegate: Callback<Any?>, private val scopedCall: ScopedCall) : Callback<Any?> {
	override fun onFailure(call: Call<Any?>, t: Throwable) {
		delegate.onResponse(scopedCall, Response.success(scopedCall.scope.wrapError(t)))
	}

	override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
		try {
			if (response.body() == null) throw ResponseException(call, response)
			delegate.onResponse(scopedCall, response)
		} catch (e: Exception) {
			delegate.onResponse(scopedCall, Response.success(scopedCall.scope.wrapError(e)))
		}
	}
}
