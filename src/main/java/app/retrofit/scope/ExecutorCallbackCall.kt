/*
 * Wraps a call so enqueue's callbacks are posted to the executor, while execute, cancel and every
 * other member go straight to the delegate.
 */
package app.retrofit.scope

import java.util.concurrent.Executor
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Retrofit's own (package-private) executor call: callbacks of [delegate] run on [executor]. */
internal class ExecutorCallbackCall(private val executor: Executor, private val delegate: Call<Any?>) : Call<Any?> by delegate {
    override fun enqueue(callback: Callback<Any?>) {
        delegate.enqueue(object : Callback<Any?> {
            // Cancellation is checked on the executor, so a call canceled before delivery reports
            // an IOException instead of its response.
            override fun onResponse(call: Call<Any?>, response: Response<Any?>) =
                executor.execute { if (delegate.isCanceled) callback.onFailure(this@ExecutorCallbackCall, java.io.IOException("Canceled")) else callback.onResponse(this@ExecutorCallbackCall, response) }

            override fun onFailure(call: Call<Any?>, t: Throwable) = executor.execute { callback.onFailure(this@ExecutorCallbackCall, t) }
        })
    }

    /**
     * The delegate is cloned too, and the clone keeps the same executor.
     */
    override fun clone(): Call<Any?> = ExecutorCallbackCall(executor, delegate.clone())
}
