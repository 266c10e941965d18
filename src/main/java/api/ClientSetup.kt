/*
 * One function type serves two roles. CLIENT_SETUP configures an OkHttpClient.Builder and returns
 * Unit, while EMPTY_CHECK returns a Boolean. Kind 0 must be given a builder, or the cast throws
 * ClassCastException.
 */
package api

import com.melvaria.common.reposity.net.bean.AIResponse
import app.network.interceptor2.ApiSignInterceptor
import app.network.interceptor2.HeaderInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient.Builder as z_2

class ClientSetup(val kind: Int) : (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                val builder = value as z_2
                // OkHttp runs application interceptors in the order they are added, so this order
                // decides which interceptor sees the request first.
                builder.addInterceptor(HeaderInterceptor(2))
                builder.addInterceptor(ApiSignInterceptor())
                builder.addInterceptor(HeaderInterceptor(0))
                builder.addInterceptor(HeaderInterceptor(1))
                builder.eventListener(okhttp3.EventListener.NONE)
                val timeUnit: TimeUnit = TimeUnit.MINUTES
                // Connect, read and write timeouts are each 5 minutes.
                builder.connectTimeout(5L, timeUnit)
                builder.readTimeout(5L, timeUnit)
                builder.writeTimeout(5L, timeUnit)
            }
            else -> {
                // Tells whether a value counts as non-empty or successful
                when (value) {
                    is Collection<*> -> return value.isNotEmpty()
                    is Array<*> -> return value.size != 0
                    is Map<*, *> -> return value.isNotEmpty()
                    is AIResponse<*> -> return value.isSuccess
                    // For example, emptyList() and null give false, while arrayOf(1) and 0 give
                    // true.
                    null -> return false
                    else -> return true
                }
            }
        }
        return kotlin.Unit
    }

    companion object {
        @JvmField
        val CLIENT_SETUP = ClientSetup(0)

        @JvmField
        val EMPTY_CHECK = ClientSetup(1)
    }
}
