/*
 * Picks a Retrofit call adapter from a service method's return type. Only a parameterized Call<T>
 * is handled, and the raw class of T decides the CallAdapter kind. Instance 0 maps AIResponse to
 * kind 0 and RawResponse to kind 1. Any other instance maps JsonObject to kind 2. Returning null
 * lets Retrofit try its next factory.
 */
package api

import com.melvaria.common.reposity.net.bean.AIResponse
import com.melvaria.common.reposity.net.bean.RawResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import json.JsonObject
import retrofit2.Call as h_2
import retrofit2.CallAdapter.Factory as i_2
import retrofit2.CallAdapter as j_2
import retrofit2.Retrofit as v0_2

class AdapterFactory(val kind: Int) : i_2() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: v0_2): j_2<*, *>? {
        return when (kind) {
            0 -> {
                var ai_call_adapter: j_2<*, *>? = null
                if (getRawType(returnType) === h_2::class.java && returnType is ParameterizedType) {
                    // For Call<T> this yields T, and for a wildcard such as Call<out X> it yields
                    // the bound X.
                    val innerType = getParameterUpperBound(0, returnType)
                    if (getRawType(innerType) == AIResponse::class.java) {
                        ai_call_adapter = CallAdapter(kind, innerType)
                    } else if (getRawType(innerType) == RawResponse::class.java) {
                        // This branch only runs for instance 0, so kind + 1 is always 1 here.
                        ai_call_adapter = CallAdapter(kind + 1, innerType)
                    }
                }
                return ai_call_adapter
            }
            else -> {
                var default_call_adapter: j_2<*, *>? = null
                if (getRawType(returnType) === h_2::class.java && returnType is ParameterizedType) {
                    val innerType = getParameterUpperBound(0, returnType)
                    if (getRawType(innerType) == JsonObject::class.java) {
                        default_call_adapter = CallAdapter(2, innerType)
                    }
                }
                return default_call_adapter
            }
        }
    }
}
