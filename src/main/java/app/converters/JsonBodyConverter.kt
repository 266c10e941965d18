package app.converters

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.melvaria.common.reposity.net.bean.RawResponse
import java.lang.reflect.Type
import nd.n_2
import nd.o_2
import xc.j0_2

// Mode 0 parses the body with fastjson; any other mode wraps the body in a RawResponse.
class JsonBodyConverter(val mode: Int, val valueType: Type) :
    o_2<j0_2, Any?> {

    override fun convert(value: j0_2): Any? {
        when (mode) {
            0 -> {
                // Mode 0 returns the parsed value itself, unwrapped, and any read or parse failure
                // propagates to the caller.
                return JSON.parseObject(value.f(), valueType)
            }

            else -> {
                val rawType = n_2.getRawType(valueType)
                // When the requested type is j0_2 itself, the body is wrapped without being read.
                if (rawType == j0_2::class.java) {
                    return RawResponse(value)
                }
                // A failed read is swallowed and leaves this empty, so the type branches below
                // still run.
                var stringBody: String = ""
                try {
                    stringBody = value.f()
                } catch (e: Exception) {

                }
                return when {
                    rawType == String::class.java -> RawResponse(stringBody)
                    //json与字符串类型
                    rawType == ld.c_2::class.java -> try {
                        RawResponse(ld.c_2(stringBody))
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
