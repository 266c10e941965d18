package app.network.interceptor2

import app.utils.CommonUtils
import app.voice2.appContext
import app.network.interceptor.f_2
import com.melvaria.common.R
import app.util.CoroutineUtils
import java.text.SimpleDateFormat
import oc.r0_2
import xc.h0_2
import xc.t_2
import xc.u_2

class ApiSignInterceptor : u_2 {
    companion object {
        val hostList =
            listOf(
                "https://alpha.example",
            )
    }

    override fun a(chain: f_2): h0_2 {
        // host.contains is a substring test. The first matching entry rewrites the request and
        // returns.
        hostList.forEach { host ->
            if (host.contains((chain.e.b as t_2).d)) {
                (chain.e.b as t_2).let { url ->
                    val requestBuilder = chain.e.h()
                    // The interceptor waits here until the token read finishes.
                    val token =
                        CoroutineUtils.runBlocking(r0_2.b) {
                            UserTokenFetcher().fetch()
                        }

                    // An empty token from UserTokenFetcher is still sent as the header value.
                    requestBuilder.a(appContext.getString(R.string.header_key_token), token)
                    requestBuilder.a(appContext.getString(R.string.header_key_platform), "Android")
                    requestBuilder.a(appContext.getString(R.string.header_key_app_version), "3.2.6")

                    // Add timeStamp, randomStr, signature
                    val builder = url.f()
                    val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyyMMddHHmmss")
                    // Epoch milliseconds as decimal text. The signature is computed from it and
                    // randomStr, so all three must travel together.
                    val timeStamp = System.currentTimeMillis().toString()
                    val randomStr = CommonUtils.randomString()
                    val signature = CommonUtils.computeSignature(timeStamp, randomStr)
                    builder.b("timeStamp", timeStamp)
                    builder.b("randomStr", randomStr)
                    builder.b("signature", signature)
                    val newUrl = builder.c()
                    requestBuilder.a = newUrl

                    return chain.b(requestBuilder.b())
                }
            }
        }
        // No listed host matched, so the original request goes on unchanged.
        return chain.b(chain.e)
    }
}
