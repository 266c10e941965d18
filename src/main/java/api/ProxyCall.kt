package api

import androidx.appcompat.widget.z_2
import com.melvaria.common.reposity.net.bean.AIResponse
import java.io.IOException
import json.JsonObject
import nd.h_2
import nd.k_2
import nd.t0
import app.utils.CommonUtils

/**
 * Forwards every call to delegate; kind is kept on clones and passed to ResponseCallback, which
 * uses it to choose how responses are checked.
 */
public class ProxyCall(val delegate: h_2, val kind: Int) : h_2 {

    public override fun x0(): Boolean {
        return when (kind) {
            0 -> delegate.x0()
            else -> delegate.x0()
        }
    }

    public override fun clone(): h_2 {
        return when (kind) {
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

    public override fun C(callback: k_2) {
        when (kind) {
            0 -> delegate.C(ResponseCallback(callback, this, kind))
            else -> delegate.C(ResponseCallback(callback, this, kind))
        }
    }

    override fun q0(): z_2 {
        return when (kind) {
            0 -> delegate.q0()
            else -> delegate.q0()
        }
    }

    companion object {
        /**
         * An error body that fails to parse as JSON leaves the response unchanged. With neither
         * body present, an empty JsonObject is returned, so callers always get a response.
         */
        fun parseJsonResponse(proxyCall: ProxyCall, response: t0, call: h_2): t0 {
            var errorResponse = response
            val responseBody: Any? = response.b
            val errorBody = errorResponse.c
            if (responseBody != null || errorBody != null) {
                if (errorBody != null) {
                    // An error body is turned into a successful response when it parses as JSON
                    runCatching { JsonObject(errorBody.f()) }.getOrNull()?.let { errorResponse = t0.a(it) }
                }
            } else {
                IOException("url=" + call.q0().b + " responseBody is null")
                errorResponse = t0.a(JsonObject())
            }
            return errorResponse
        }

        /**
         * A null AIResponse body becomes an error response naming the request URL from
         * call.q0().b; a non-null body passes through unchanged.
         */
        fun checkAIResponse(proxyCall: ProxyCall, result: t0, call: h_2): t0 {
            val response: AIResponse? = result.b as AIResponse?
            var callResponse = result
            if (response == null) {
                callResponse = t0.a(CommonUtils.toErrorResponse(IOException("url=" + call.q0().b + " responseBody is null")))
            }

            return callResponse
        }
    }
}
