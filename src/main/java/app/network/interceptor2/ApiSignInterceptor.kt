/*
 * Appends a stored user token, platform and app-version headers, plus timeStamp, randomStr and
 * signature query parameters, to requests for one listed host; all other requests pass through
 * unchanged. The token comes from UserTokenFetcher, read while this interceptor's thread waits.
 * The signature is computed by CommonUtils from the same timeStamp and randomStr that are added to
 * the URL, so every signed request carries a fresh trio.
 */
package app.network.interceptor2

import app.utils.NetUtils as CommonUtils
import app.voice2.appContext
import okhttp3.Interceptor.Chain as f_2
import com.melvaria.common.R
import app.util.CoroutineUtils
import java.text.SimpleDateFormat
import kotlinx.coroutines.Dispatchers
import okhttp3.Response as h0_2
import okhttp3.HttpUrl as t_2
import okhttp3.Interceptor as u_2

class ApiSignInterceptor : u_2 {
    companion object {
        val hostList =
            listOf(
                "https://tts-api.example",
            )
    }

    override fun intercept(chain: f_2): h0_2 {
        // A host matches when the request host is a substring of a listed URL string. Because
        // forEach is inline, the return inside exits intercept, so the first match is the only one
        // signed.
        hostList.forEach { host ->
            if (host.contains(chain.request().url.host)) {
                (chain.request().url).let { url ->
                    val requestBuilder = chain.request().newBuilder()
                    // An absent token arrives as an empty string, so the token header is still
                    // sent.
                    val token =
                        CoroutineUtils.runBlocking(Dispatchers.IO) {
                            UserTokenFetcher().fetch()
                        }

                    requestBuilder.addHeader(appContext.getString(R.string.header_key_token), token)
                    requestBuilder.addHeader(appContext.getString(R.string.header_key_platform), "Android")
                    requestBuilder.addHeader(appContext.getString(R.string.header_key_app_version), "3.2.6")

                    // Add timeStamp, randomStr, signature
                    val builder = url.newBuilder()
                    val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyyMMddHHmmss")
                    // The timestamp is epoch milliseconds as a decimal string, and it is the value
                    // passed to computeSignature.
                    val timeStamp = System.currentTimeMillis().toString()
                    val randomStr = CommonUtils.randomString()
                    val signature = with(CommonUtils) { timeStamp.computeSignature(randomStr) }
                    // addQueryParameter appends, so a parameter of the same name already on the
                    // URL is kept alongside the new one.
                    builder.addQueryParameter("timeStamp", timeStamp)
                    builder.addQueryParameter("randomStr", randomStr)
                    builder.addQueryParameter("signature", signature)
                    val newUrl = builder.build()
                    requestBuilder.url(newUrl)

                    return chain.proceed(requestBuilder.build())
                }
            }
        }
        return chain.proceed(chain.request())
    }
}
