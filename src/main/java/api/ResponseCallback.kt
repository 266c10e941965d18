package api

import androidx.emoji2.text.m_2
import androidx.fragment.app.u_2
import java.util.concurrent.CompletableFuture
import json.JsonObject
import nd.h_2
import nd.k_2
import nd.p_2
import nd.t0
import app.utils.CommonUtils

/**
 * kind picks the casts: 0 and 1 forward to a callback with target as ProxyCall, 2 and 3 complete a
 * CompletableFuture, and any other value runs on target's executor.
 */
class ResponseCallback(val delegate: Any, val target: Any, val kind: Int) : k_2 {

    /**
     * For kinds 0 and 1 a failure never reaches the callback as a throwable; it becomes a response
     * built from the error or from an empty JsonObject.
     */
    override fun a(call: h_2, t: Throwable) {
        when (kind) {
            0 -> (delegate as k_2).b(target as ProxyCall, t0.a(CommonUtils.toErrorResponse(t)))
            1 -> (delegate as k_2).b(target as ProxyCall, t0.a(JsonObject()))
            2 -> (delegate as CompletableFuture<Any?>).completeExceptionally(t)
            3 -> (delegate as CompletableFuture<t0?>).completeExceptionally(t)
            else -> (target as p_2).c.execute(m_2(this, delegate as k_2, t, 8))
        }
    }

    override fun b(call: h_2, response: t0) {
        when (kind) {
            0 -> try {
                (delegate as k_2).b(target as ProxyCall, ProxyCall.checkAIResponse(target as ProxyCall, response, call))
            } catch (e: Exception) {
                (delegate as k_2).b(target as ProxyCall, t0.a(CommonUtils.toErrorResponse(e)))
            }
            1 -> try {
                (delegate as k_2).b(target as ProxyCall, ProxyCall.parseJsonResponse(target as ProxyCall, response, call))
            } catch (e: Exception) {
                (delegate as k_2).b(target as ProxyCall, t0.a(JsonObject()))
            }
            // Kind 2 completes with the body only when response.a.b() holds; otherwise the whole
            // response is wrapped in u_2 and the future fails.
            2 -> if (response.a.b()) {
                    (delegate as CompletableFuture<Any?>).complete(response.b)
                } else {
                    (delegate as CompletableFuture<Any?>).completeExceptionally(u_2(response))
                }
            3 -> (delegate as CompletableFuture<t0?>).complete(response)
            else -> (target as p_2).c.execute(m_2(this, delegate as k_2, response, 7))
        }
    }
}
