package app.converters

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.melvaria.common.reposity.net.bean.RawResponse
import java.lang.reflect.Type
import com.alibaba.fastjson.util.TypeUtils
import retrofit2.Converter as o_2
import okhttp3.ResponseBody as j0_2

// Mode 0 parses the body with fastjson; any other mode wraps the body in a RawResponse.
class JsonBodyConverter(val mode: Int, val valueType: Type) :
    o_2<j0_2, Any?> {

    override fun convert(value: j0_2): Any? {
        when (mode) {
            0 -> {
                // Mode 0 returns the parsed value itself, unwrapped, and any read or parse failure
                // propagates to the caller.
                return JSON.parseObject(value.string(), valueType)
            }

            else -> {
                val rawType = TypeUtils.getClass(valueType)
                // When the requested type is j0_2 itself, the body is wrapped without being read.
                if (rawType == j0_2::class.java) {
                    return RawResponse(value)
                }
                // A failed read is rethrown for a String response; otherwise it is swallowed and
                // leaves this empty, so the type branches below still run.
                var stringBody: String = ""
                try {
                    stringBody = value.string()
                } catch (e: Exception) {
                    if (rawType == String::class.java) throw e

                }
                return when {
                    rawType == String::class.java -> RawResponse(stringBody)
                    //json与字符串类型
                    rawType == org.json.JSONObject::class.java -> try {
                        RawResponse(org.json.JSONObject(stringBody))
                    } catch (e: Exception) {
                        RawResponse<Any?>(null)
                    }
                    rawType == JSONObject::class.java -> try {
                        RawResponse(JSON.parseObject(stringBody))
                    } catch (e: Exception) {
                        RawResponse<Any?>(null)
                    }
                    else -> try {
                        // A null parse result fails the non-null cast, and the catch turns it into
                        // RawResponse(null) like any other parse error.
                        RawResponse(JSON.parseObject<Any?>(stringBody, valueType) as Any)
                    } catch (e: Exception) {
                        RawResponse<Any?>(null)
                    }
                }
            }
        }

    }

}
