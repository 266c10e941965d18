/*
 * Call wrapper whose enqueue routes results through ScopedCallback, which turns errors into
 * successful responses built by the scope.
 */
package app.retrofit.scope

import retrofit2.Call
import retrofit2.Callback

class ScopedCall(private val proxy: Call<Any?>, val scope: ApiErrorScope) : Call<Any?> {
	override fun enqueue(callback: Callback<Any?>) {
		proxy.enqueue(ScopedCallback(callback, this))
	}

	override fun cancel() = proxy.cancel()

	override fun clone() = ScopedCall(proxy.clone(), scope)

	/**
	 * execute bypasses ScopedCallback, so synchronous calls still throw or return the raw
	 * response.
	 */
	override fun execute(): retrofit2.Response<Any?> = proxy.execute()

	override fun request() = proxy.request()

	override fun isExecuted() = proxy.isExecuted()

	override fun isCanceled() = proxy.isCanceled()

	override fun timeout(): okio.Timeout = proxy.timeout()
}
