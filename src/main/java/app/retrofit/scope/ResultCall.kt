/*
 * Call wrapper that routes asynchronous results through ResultCallback, so the scope sees each
 * response; every other operation goes straight to the original call.
 */
package app.retrofit.scope

import okhttp3.Request as z_2
import app.binding.Binder
import retrofit2.Call
import retrofit2.Callback

internal class ResultCall(
	private val original: Call<Any?>,
	private val scope: Binder
) : Call<Any?> {

	val delegate: Call<Any?> = original

	/**
	 * Only enqueue is intercepted: execute and clone use the original call directly, so their
	 * results never reach the scope.
	 */
	override fun enqueue(callback: Callback<Any?>) = original.enqueue(ResultCallback(callback, scope, this))

	override fun cancel() {
		delegate.cancel()
	}

	override fun clone(): Call<Any?> {
		return delegate.clone()
	}

	override fun execute(): retrofit2.Response<Any?> {
		return delegate.execute()
	}

	override fun request(): z_2 {
		return delegate.request()
	}

	override fun isExecuted(): Boolean {
		return delegate.isExecuted()
	}

	override fun isCanceled(): Boolean = delegate.isCanceled()

	override fun timeout(): okio.Timeout = delegate.timeout()
}
