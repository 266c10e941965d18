/*
 * Adds per-service headers to outgoing requests, choosing one of three host groups by the
 * constructor's intValue. Each group matches a request when its host is a substring of a listed
 * URL string, proceeds with a rebuilt request on the first match, and otherwise forwards the
 * request untouched. Group 0 adds an optional user token and a product id; group 1 adds a product
 * id and an Accept-Language derived from the device locale; every other value adds a conditional
 * token and a timeStamp/randomStr/signature trio to the query string.
 */
package app.network.interceptor2

import app.account2.AccountManager
import app.utils.NetUtils as CommonUtils
import app.voice2.appContext
import okhttp3.Interceptor.Chain as f_2
import com.melvaria.common.R
import app.util.CoroutineUtils
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import okhttp3.Response as h0_2
import okhttp3.HttpUrl as t_2
import okhttp3.Interceptor as u_2

/**
 * intValue is fixed per instance, so one interceptor serves one host group for its whole lifetime.
 */
internal class HeaderInterceptor(private val intValue: Int) : u_2 {

    override fun intercept(chain: f_2): h0_2 {
        val request = chain.request()
        // Only 0 and 1 have dedicated branches; any other value, negative ones included, falls to
        // the signing branch.
        when(intValue) {
            0 -> {
                val hostList = listOf("https://bravo.example")
                // The return inside this inline forEach leaves intercept, so only the first
                // matching host is handled.
                hostList.forEach { host ->
                    if (host.contains(request.url.host)) {
                        val url = request.url
                        // 创建新的请求构建器
                        val newRequestBuilder = request.newBuilder()
                        // 添加通用请求头
                        val token = AccountManager.getUserToken()
                        // Here a missing token omits the header entirely, unlike the signing
                        // branch, which sends an empty value.
                        if (token != null) {
                            newRequestBuilder.addHeader(
                                appContext.getString(R.string.header_key_tm_token),
                                token
                            )
                        }
                        newRequestBuilder.addHeader(
                            appContext.getString(R.string.header_key_tm_product_id),
                            "YOUR_PRODUCT_ID"
                        )
                        // Rebuilding the URL without changes leaves it as it was; only the headers
                        // differ from the original request.
                        newRequestBuilder.url(url.newBuilder().build())
                        // 返回修改后的请求
                        return chain.proceed(newRequestBuilder.build())
                    }
                }
                return chain.proceed(request)
            }

            1 -> {
                val hostList = listOf("https://charlie.example")
                hostList.forEach { host ->
                    if (host.contains(request.url.host)) {
                        val url = request.url
                        // 创建新的请求构建器
                        val newRequestBuilder = request.newBuilder()
                        // 添加通用请求头
                        newRequestBuilder.addHeader(
                            appContext.getString(R.string.header_key_tm_product_id),
                            "YOUR_PRODUCT_ID"
                        )

                        // The locale is read on each request, so a locale change applies to the
                        // next call.
                        val systemLocale = Locale.getDefault()
                        val language = systemLocale.language
                        // Known languages map to a weighted list, for example ja gives
                        // "ja-JP,ja;q=0.8,en;q=0.2". For zh, TW and HK keep their region and any
                        // other country gives zh-CN; for en, GB gives en-GB and any other country
                        // gives en-US. An unlisted language, such as it, is sent as the bare code
                        // "it".
                        val acceptLanguage = when (language) {
                            "ja" -> "ja-JP,ja;q=0.8,en;q=0.2"
                            "pt" -> "pt-PT,pt;q=0.8,en;q=0.2"
                            "es" -> "es-ES,es;q=0.8,en;q=0.2"
                            "fr" -> "fr-FR,fr;q=0.8,en;q=0.2"
                            "de" -> "de-DE,de;q=0.8,en;q=0.2"
                            "ko" -> "ko-KR,ko;q=0.8,en;q=0.2"
                            "zh" -> {
                                when (systemLocale.country) {
                                    "TW" -> "zh-TW,zh;q=0.8,en;q=0.2"
                                    "HK" -> "zh-HK,zh;q=0.8,en;q=0.2"
                                    else -> "zh-CN,zh;q=0.8,en;q=0.2"
                                }
                            }
                            "ar" -> "ar-SA,ar;q=0.8,en;q=0.2"
                            "ru" -> "ru-RU,ru;q=0.8,en;q=0.2"
                            "en" -> {
                                when (systemLocale.country) {
                                    "GB" -> "en-GB,en;q=0.8,zh-CN;q=0.2"
                                    "US" -> "en-US,en;q=0.8,zh-CN;q=0.2"
                                    else -> "en-US,en;q=0.8,zh-CN;q=0.2"
                                }
                            }
                            else -> systemLocale.language
                        }
                        // addHeader appends, so an Accept-Language already on the request stays
                        // and this value is added next to it.
                        newRequestBuilder.addHeader("Accept-Language", acceptLanguage)

                        newRequestBuilder.url(url.newBuilder().build())
                        // 返回修改后的请求
                        return chain.proceed(newRequestBuilder.build())
                    }
                }
                return chain.proceed(request)
                }

            else -> {
                val hostList =
                    listOf(
                        "https://user-api.example",
                        "https://member-api.example"
                    )

                hostList.forEach { host ->
                    if (host.contains(request.url.host)) {
                        val url = request.url
                        // 创建新的请求构建器
                        val newRequestBuilder = request.newBuilder()
                        // 添加通用请求头
                        val identity = request.header("identity")
                        // The token is added only when request.header("identity") returns "user". Null
                        // or any other value skips it.
                        if (identity == "user") {
                            // An absent token becomes an empty string, so when identity is "user"
                            // the header is always present. The identity header itself is left on
                            // the outgoing request.
                            val token = CoroutineUtils.runBlocking(Dispatchers.IO) {
                                AccountManager.getUserToken() ?: ""
                            }
                            newRequestBuilder.addHeader(
                                appContext.getString(R.string.header_key_token),
                                token
                            )
                        }

                        // 为每次请求添加 timeStamp、randomStr 和 signature
                        val builder = url.newBuilder()
                        val dateFormat = SimpleDateFormat("yyyyMMddHHmmss")
                        val timeStamp = System.currentTimeMillis().toString()
                        val randomStr = CommonUtils.randomString()
                        // The signature is produced by CommonUtils from this timestamp and random
                        // string, which are also sent as parameters.
                        val signature = with(CommonUtils) { timeStamp.computeSignature(randomStr) }
                        builder.addQueryParameter("timeStamp", timeStamp)
                        builder.addQueryParameter("randomStr", randomStr)
                        builder.addQueryParameter("signature", signature)
                        // 填充新的 URL（包含新增的查询参数）
                        newRequestBuilder.url(builder.build())
                        // 返回修改后的请求
                        return chain.proceed(newRequestBuilder.build())
                    }
                }
                // Reached only when neither listed host matches.
                return chain.proceed(request)
            }
        }
    }
}
