/*
 * Wraps a Retrofit Call so that failures and empty bodies reach the caller's callback as
 * successful responses. Every Call method forwards to the delegate. Only enqueue changes
 * behaviour: it passes a ResponseCallback that reports this ProxyCall back as the call. Mode 0
 * checks AIResponse bodies through checkAIResponse, and any other mode runs parseJsonResponse.
 * execute bypasses both and returns the delegate's raw response.
 */
package api

import okhttp3.Request as z_2
import com.melvaria.common.reposity.net.bean.AIResponse
import java.io.IOException
import json.JsonObject
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback as k_2
import retrofit2.Response as t0
import app.utils.NetUtils as CommonUtils

public class ProxyCall(val delegate: Call<Any?>, val kind: Int) : Call<Any?> {

    public override fun isExecuted(): Boolean {
        return when (kind) {
            0 -> delegate.isExecuted()
            else -> delegate.isExecuted()
        }
    }

    public override fun clone(): Call<Any?> {
        return when (kind) {
            // The clone keeps the same mode, so a retried call gets the same response handling.
            0 -> ProxyCall(delegate.clone(), kind)
            else -> ProxyCall(delegate.clone(), kind)
        }
    }

    public override fun cancel() {
        when (kind) {
            0 -> delegate.cancel()
            else -> delegate.cancel()
        }
    }

    public override fun enqueue(callback: k_2<Any?>) {
        when (kind) {
            0 -> delegate.enqueue(ResponseCallback(callback, this, kind))
            else -> delegate.enqueue(ResponseCallback(callback, this, kind))
        }
    }

    override fun execute(): t0<Any?> = delegate.execute()

    override fun isCanceled(): Boolean = delegate.isCanceled()

    override fun timeout(): Timeout = delegate.timeout()

    override fun request(): z_2 {
        return when (kind) {
            0 -> delegate.request()
            else -> delegate.request()
        }
    }

    companion object {
        /**
         * A non-null body with no error body is returned unchanged. An error body that parses as a
         * JsonObject becomes Response.success of that object, while unparseable error text keeps
         * the original response. With neither body, the result is success with an empty
         * JsonObject.
         */
        fun parseJsonResponse(proxyCall: ProxyCall, response: t0<Any?>, call: Call<Any?>): t0<Any?> {
            var errorResponse = response
            val responseBody: Any? = response.body()
            val errorBody = errorResponse.errorBody()
            if (responseBody != null || errorBody != null) {
                if (errorBody != null) {
                    // An error body is turned into a successful response when it parses as JSON
                    runCatching { JsonObject(errorBody.string()) }.getOrNull()?.let { errorResponse = t0.success(it) }
                }
            } else {
                IOException("url=" + call.request().url + " responseBody is null")
                errorResponse = t0.success(JsonObject())
            }
            return errorResponse
        }

        /**
         * A null AIResponse body becomes an error response naming the request URL from
         * call.request().url; a non-null body passes through unchanged.
         */
        fun checkAIResponse(proxyCall: ProxyCall, result: t0<Any?>, call: Call<Any?>): t0<Any?> {
            // This cast throws ClassCastException for any other body type. ResponseCallback
            // catches that and sends an error response instead.
            val response: AIResponse<*>? = result.body() as AIResponse<*>?
            var callResponse = result
            if (response == null) {
                callResponse = t0.success(with(CommonUtils) { IOException("url=" + call.request().url + " responseBody is null").toErrorResponse() })
            }

            return callResponse
        }
    }
}
