package app.retrofit.scope

import app.binding.Binder
import nd.Call
import nd.Callback
import nd.Response

internal class ResultCallback(
	private val delegate: Callback,
	private val scope: Binder,
	private val resultCall: ResultCall
) : Callback {
	override fun onFailure(call: Call, t: Throwable) {
		// Failures skip the listener.
		delegate.onFailure(call, t)
	}

	override fun onResponse(call: Call, response: Response) {
		// Listener errors are swallowed, so the delegate always gets the response.
		runCatching {
			scope.onResponse(resultCall.delegate.q0(), response.b)
		}
		delegate.onResponse(call, response)
	}
}
