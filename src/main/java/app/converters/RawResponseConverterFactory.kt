/*
 * Serves as a Retrofit converter factory that chooses a response body converter from the mode
 * given at construction and the declared return type, returning null when it does not match.
 */
package app.converters

import com.melvaria.common.reposity.net.bean.RawResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Converter.Factory as n_2
import retrofit2.Converter as o_2
import retrofit2.Retrofit as v0_2
import okhttp3.ResponseBody as j0_2

// Picks a response body converter by mode and the requested type.
class RawResponseConverterFactory(val mode: Int) : n_2() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: v0_2
    ): o_2<j0_2, *>? = when (mode) {
        // Returning null for an unmatched type lets Retrofit ask the next registered factory, so
        // mode 0 claims only String and mode 1 claims only org.json.JSONObject.
        0 -> if (getRawType(type) == String::class.java) o_2<j0_2, String> { it.string() } else null
        //解析json格式
        1 -> if (getRawType(type) == org.json.JSONObject::class.java) o_2<j0_2, Any> { org.json.JSONObject(it.string()) } else null
        else -> {
            // Other modes accept only a parameterized RawResponse; a bare RawResponse with no type
            // argument returns null.
            if (getRawType(type) == RawResponse::class.java && type is ParameterizedType) {
                // The first type argument becomes the parse target, so RawResponse<User> gives
                // User and RawResponse<out User> also resolves to its upper bound User.
                val actualType = getParameterUpperBound(0, type)
                JsonBodyConverter(1, actualType)
            } else {
                null
            }
        }
    }

}
