package api

import java.lang.reflect.Type
import nd.h_2
import nd.j_2
import nd.l_2

class CallAdapter(val kind: Int, val responseType: Type) : j_2 {

    override fun a(): Type {
        return when (kind) {
            1 -> responseType
            else -> responseType
        }
    }

    /**
     * Kinds 0 to 2 return a wrapped call; other kinds register a ResponseCallback on call at once
     * and return l_2.
     */
    override fun b(call: h_2): Any {
        return when (kind) {
            0 -> wrapCall(call)
            1 -> wrapCall(call)
            2 -> wrapCall(call)
            3 -> adaptDeferred(call)
            else -> adaptDeferred(call)
        }
    }

    /**
     * Kind 2, made for JsonObject results, wraps with ProxyCall kind 1 so responses go through
     * parseJsonResponse.
     */
    fun wrapCall(call: h_2): h_2 {
        return when (kind) {
            0 -> ProxyCall(call, 0)
            1 -> SafeCall(call)
            else -> ProxyCall(call, 1)
        }
    }

    /**
     * Kind 3 maps to callback kind 2, which completes with the body; other kinds map to 3, which
     * completes with the whole response.
     */
    fun adaptDeferred(call: h_2): l_2 {
        return when (kind) {
            3 -> {
                val deferred_a = l_2(call)
                call.C(ResponseCallback(deferred_a, this, 2))
                deferred_a
            }
            else -> {
                val deferred_b = l_2(call)
                call.C(ResponseCallback(deferred_b, this, 3))
                return deferred_b
            }
        }
    }
}
