/*
 * Routes a call's outcome by kind. Kinds 0 and 1 pass results to a wrapped Callback as coming from
 * the ProxyCall in target. Kinds 2 and 3 complete a CompletableFuture, and other kinds forward
 * unchanged. Kinds 0 and 1 never call the wrapped onFailure; they turn network errors into
 * successful responses.
 */
package api

import retrofit2.HttpException as u_2
import java.util.concurrent.CompletableFuture
import json.JsonObject
import retrofit2.Call as h_2
import retrofit2.Callback as k_2
import retrofit2.Response as t0
import app.utils.NetUtils as CommonUtils

class ResponseCallback(val delegate: Any, val target: Any, val kind: Int) : k_2<Any?> {

    override fun onFailure(call: h_2<Any?>, t: Throwable) {
        when (kind) {
            // In mode 0 a failure becomes Response.success holding t.toErrorResponse(), so the
            // caller sees it in onResponse.
            0 -> (delegate as k_2<Any?>).onResponse(target as ProxyCall, t0.success(with(CommonUtils) { t.toErrorResponse() }))
            1 -> (delegate as k_2<Any?>).onResponse(target as ProxyCall, t0.success(JsonObject()))
            2 -> (delegate as CompletableFuture<Any?>).completeExceptionally(t)
            3 -> (delegate as CompletableFuture<t0<Any?>?>).completeExceptionally(t)
            else -> (delegate as k_2<Any?>).onFailure(call, t)
        }
    }

    override fun onResponse(call: h_2<Any?>, response: t0<Any?>) {
        when (kind) {
            // If checkAIResponse throws, for example on a body that is not an AIResponse, the
            // exception is delivered as a successful error response.
            0 -> try {
                (delegate as k_2<Any?>).onResponse(target as ProxyCall, ProxyCall.checkAIResponse(target as ProxyCall, response, call))
            } catch (e: Exception) {
                (delegate as k_2<Any?>).onResponse(target as ProxyCall, t0.success(with(CommonUtils) { e.toErrorResponse() }))
            }
            1 -> try {
                (delegate as k_2<Any?>).onResponse(target as ProxyCall, ProxyCall.parseJsonResponse(target as ProxyCall, response, call))
            } catch (e: Exception) {
                (delegate as k_2<Any?>).onResponse(target as ProxyCall, t0.success(JsonObject()))
            }
            // A 404, for example, completes the future exceptionally with an HttpException
            // carrying that response.
            2 -> if (response.isSuccessful) {
                    (delegate as CompletableFuture<Any?>).complete(response.body())
                } else {
                    (delegate as CompletableFuture<Any?>).completeExceptionally(u_2(response))
                }
            3 -> (delegate as CompletableFuture<t0<Any?>?>).complete(response)
            else -> (delegate as k_2<Any?>).onResponse(call, response)
        }
    }
}
