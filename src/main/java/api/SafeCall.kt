package api

import com.melvaria.common.reposity.net.bean.RawResponse

import okhttp3.Request

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Wraps a delegate [Call]. A response without a body is replaced by a successful one carrying an
 * error [RawResponse]; otherwise the body is handed the response.
 */
internal class SafeCall<T : RawResponse<*>>(private val proxy: Call<T>) : Call<T> {

    /**
     * A missing body still comes back as a successful Response holding an error RawResponse with
     * the HTTP code, so callers get a RawResponse rather than a failure.
     */
    fun validateBody(t: Response<RawResponse<*>>): Response<RawResponse<*>> {
        val b = t.body()
        return if (b == null) {
            Response.success(RawResponse.error(IllegalStateException("body is empty!"), t.code()))
        } else {
            b.onResponse(t)
            t
        }
    }
    override fun enqueue(callback: Callback<T>) {
        // Only enqueue goes through RawResponseCallback; the other members delegate straight to
        // proxy.
        val safe = RawResponseCallback(callback, this)
        proxy.enqueue(safe)

    }


    override fun execute(): Response<T> = proxy.execute()

    override fun isCanceled(): Boolean = proxy.isCanceled()

    override fun timeout(): okio.Timeout = proxy.timeout()

    override fun cancel() {
        proxy.cancel()
    }

    override fun clone(): Call<T> {
        return SafeCall(proxy.clone())
    }

    override fun request(): Request {
        return proxy.request()
    }

    override fun isExecuted(): Boolean {
        return proxy.isExecuted()
    }
}
