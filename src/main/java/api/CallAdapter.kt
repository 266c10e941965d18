/*
 * Turns a Retrofit Call into the value the service method returns. Kinds 0 and 2 wrap it in a
 * ProxyCall with modes 0 and 1, and kind 1 wraps it in a SafeCall. Kind 3, or any other value,
 * enqueues the call at once and returns a CallCancelFuture. responseType returns the inner type
 * for every kind, so the converter produces the AIResponse, RawResponse or JsonObject itself.
 */
package api

import com.melvaria.common.reposity.net.bean.RawResponse
import java.lang.reflect.Type
import java.util.concurrent.CompletableFuture
import retrofit2.Call
import retrofit2.CallAdapter as j_2

class CallAdapter(val kind: Int, val responseType: Type) : j_2<Any?, Any> {

    override fun responseType(): Type {
        return when (kind) {
            1 -> responseType
            else -> responseType
        }
    }

    override fun adapt(call: Call<Any?>): Any {
        return when (kind) {
            0 -> wrapCall(call)
            1 -> wrapCall(call)
            2 -> wrapCall(call)
            3 -> adaptDeferred(call)
            else -> adaptDeferred(call)
        }
    }

    fun wrapCall(call: Call<Any?>): Call<Any?> {
        return when (kind) {
            0 -> ProxyCall(call, 0)
            1 -> SafeCall(call as Call<RawResponse<*>>) as Call<Any?>
            else -> ProxyCall(call, 1)
        }
    }

    fun adaptDeferred(call: Call<Any?>): CompletableFuture<Any?> {
        return when (kind) {
            3 -> {
                val deferred_a = CallCancelFuture(call)
                // Callback mode 2 completes the future with the body on a 2xx response and with an
                // HttpException otherwise.
                call.enqueue(ResponseCallback(deferred_a, this, 2))
                deferred_a
            }
            else -> {
                val deferred_b = CallCancelFuture(call)
                // Mode 3 completes with the whole Response, even on a non-2xx status.
                call.enqueue(ResponseCallback(deferred_b, this, 3))
                return deferred_b
            }
        }
    }
}

/** A future that cancels its call when cancelled (what Retrofit's own future adapter does). */
class CallCancelFuture(private val call: Call<*>) : CompletableFuture<Any?>() {
    /**
     * Only cancel(true) cancels the HTTP call. cancel(false) still marks the future cancelled but
     * leaves the request running.
     */
    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        if (mayInterruptIfRunning) call.cancel()
        return super.cancel(mayInterruptIfRunning)
    }
}
