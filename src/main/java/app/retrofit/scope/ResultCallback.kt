/*
 * Passes each response's request and body to the scope's bind before forwarding the response
 * unchanged; failures pass straight through.
 */
package app.retrofit.scope

import app.binding.Binder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class ResultCallback(
	private val delegate: Callback<Any?>,
	private val scope: Binder,
	private val resultCall: ResultCall
) : Callback<Any?> {
	override fun onFailure(call: Call<Any?>, t: Throwable) {
		delegate.onFailure(call, t)
	}

	override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
		// runCatching discards any exception from bind, so the caller's callback still runs.
		runCatching {
			scope.bind(resultCall.delegate.request(), response.body())
		}
		delegate.onResponse(call, response)
	}
}
