package app.retrofit.scope

import nd.Call
import nd.Callback
import nd.Response

class ScopedCallback(private val delegate: Callback, private val scopedCall: ScopedCall) : Callback {
	override fun onFailure(call: Call, t: Throwable) {
		// Failures never reach onFailure. The delegate gets a successful response that carries the
		// scope's wrapped error.
		delegate.onResponse(scopedCall, Response.success(scopedCall.scope.wrapError(t)))
	}

	override fun onResponse(call: Call, response: Response) {
		try {
			// A null body and any exception thrown here, including one from the delegate, become a
			// wrapped error.
			if (response.b == null) throw ResponseException(call, response)
			delegate.onResponse(scopedCall, response)
		} catch (e: Exception) {
			delegate.onResponse(scopedCall, Response.success(scopedCall.scope.wrapError(e)))
		}
	}
}
