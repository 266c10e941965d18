package api

import com.melvaria.common.reposity.net.bean.AIResponse
import app.network.interceptor2.ApiSignInterceptor
import app.network.interceptor2.HeaderInterceptor
import java.util.concurrent.TimeUnit
import xc.z_2

class ClientSetup(val kind: Int) : (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                val builder = value as z_2
                // Signing is added after HeaderInterceptor(2) and before HeaderInterceptor(0) and
                // (1); keep this order when adding interceptors.
                builder.a(HeaderInterceptor(2))
                builder.a(ApiSignInterceptor())
                builder.a(HeaderInterceptor(0))
                builder.a(HeaderInterceptor(1))
                builder.j = com.bumptech.glide.h_2()
                val timeUnit: TimeUnit = TimeUnit.MINUTES
                // All three fields get a five-minute value built by yc.b_2.b.
                builder.r = yc.b_2.b(5L, timeUnit)
                builder.s = yc.b_2.b(5L, timeUnit)
                builder.t = yc.b_2.b(5L, timeUnit)
            }
            else -> {
                // Tells whether a value counts as non-empty or successful
                when (value) {
                    is Collection<*> -> return value.isNotEmpty()
                    is Array<*> -> return value.size != 0
                    is Map<*, *> -> return value.isNotEmpty()
                    is AIResponse -> return value.isSuccess
                    // null counts as empty; any unlisted type counts as non-empty.
                    null -> return false
                    else -> return true
                }
            }
        }
        // Kind 0 changes the builder in place and returns Unit; only the other kind returns a
        // Boolean.
        return kotlin.Unit
    }

    companion object {
        @JvmField
        val CLIENT_SETUP = ClientSetup(0)

        @JvmField
        val EMPTY_CHECK = ClientSetup(1)
    }
}
