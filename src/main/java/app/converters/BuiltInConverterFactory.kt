package app.converters

import com.alibaba.fastjson.JSON
import java.lang.reflect.Type
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * The converter [app.retrofit.ApiClientBuilder] adds after the configured ones: a response body of
 * any declared type but String (left to RawResponseConverterFactory(0)) and ResponseBody (Retrofit's
 * own) is parsed with fastjson (the {status,message,data} and {code,msg,data} envelopes, beans), by
 * [JsonBodyConverter] mode 0; a @Body that is not a RequestBody is sent as its JSON text.
 */
class BuiltInConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? =
        when (getRawType(type)) {
            String::class.java, ResponseBody::class.java -> null
            else -> JsonBodyConverter(0, type)
        }

    override fun requestBodyConverter(
        type: Type, parameterAnnotations: Array<out Annotation>, methodAnnotations: Array<out Annotation>, retrofit: Retrofit
    ): Converter<*, RequestBody>? =
        if (RequestBody::class.java.isAssignableFrom(getRawType(type))) null
        else Converter<Any, RequestBody> { JSON.toJSONString(it).toRequestBody("application/json; charset=utf-8".toMediaType()) }
}
