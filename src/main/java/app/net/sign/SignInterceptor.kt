/*
 * OkHttp interceptor that rewrites outgoing requests by URL prefix before passing them down the
 * chain. Four checks run in sequence on the same request variable, so a later prefix test sees the
 * URL as rewritten by an earlier block. Account requests get a replaced host and port plus token,
 * timestamp and a SHA-1 sign. Cbsapi form posts get an extra MD5 sign, apipdm GET requests get a
 * timestamp and an MD5 sign, and orderapi requests get a fixed User-Agent.
 */
package app.net.sign

import util.CryptoUtil
import membership.ClientProvider
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import app.crypto.ComparatorWrapper
import app.crypto.StringOrderFunction
import java.security.MessageDigest
import java.util.Locale

/**
 * Both providers are invoked on each account request and their results cast to HttpUrl and String,
 * so any other type throws ClassCastException out of intercept.
 */
class SignInterceptor(
    val token: ClientProvider,
    val replaceAccountUrl: ClientProvider
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request: Request = chain.request()

        if (request.url.toString()
                .startsWith("https://accountapi.company.example")
        ) {
            // 替换主机和端口，并附加 token、时间戳和签名
            (replaceAccountUrl.invoke() as HttpUrl).let { new ->
                request.url.newBuilder().apply {
                    // Only host and port are taken from the replacement URL; the scheme, path and
                    // query of the original stay.
                    if (new.host != request.url.host || new.port != request.url.port) {
                        host(new.host)
                        port(new.port)
                    }
                }.build().also {
                    val token = this.token.invoke() as String
                    // One millisecond timestamp feeds both the sent field and the digest, so the
                    // two always match.
                    val timestamp = "${System.currentTimeMillis()}"
                    if (request.method == "GET") {
                        request = request.newBuilder()
                            .url(
                                it.newBuilder()
                                    .addQueryParameter("token", token)
                                    .addQueryParameter("timestamp", timestamp)
                                    .addQueryParameter(
                                        "sign",
                                        CryptoUtil.toHex(
                                            MessageDigest.getInstance("SHA-1").run {
                                                // The sign covers only the token, the timestamp and
                                                // the fixed suffix, given as uppercase toHex of the
                                                // SHA-1 digest; other parameters are not part of it.
                                                // Query parameters are appended, so an existing
                                                // token parameter remains alongside the new one.
                                                update("$token${timestamp}MEMBER_SIGN_SALT".toByteArray())
                                                digest()
                                            }
                                        ).uppercase(
                                            Locale.ROOT
                                        )
                                    )
                                    .build()
                            )
                            .build()
                    } else {
                        // Non-GET requests are signed only when the body is a FormBody that
                        // already has a field named token; other bodies keep their method and body
                        // and just get the rewritten URL.
                        if ((request.body as? FormBody)?.let { body ->
                                (0 until body.size).any { body.name(it) == "token" }
                            } == true) {
                            // XXX 有 token，签名
                            request = request.newBuilder()
                                .url(
                                    it.newBuilder()
                                        .build()
                                )
                                .method(
                                    "POST",
                                    (request.body as FormBody).let { body ->
                                        FormBody.Builder().apply {
                                            // Original fields are copied first and the new token,
                                            // timestamp and sign are appended after them, so the
                                            // body ends up with two token fields; the method
                                            // becomes POST whatever it was before.
                                            repeat(body.size) {
                                                addEncoded(
                                                    body.name(it),
                                                    body.value(it)
                                                )
                                            }
                                            add("token", token)
                                            add("timestamp", timestamp)
                                            add(
                                                "sign",
                                                CryptoUtil.toHex(
                                                    MessageDigest.getInstance("SHA-1").run {
                                                        update("$token${timestamp}MEMBER_SIGN_SALT".toByteArray())
                                                        digest()
                                                    }
                                                ).uppercase(
                                                    Locale.ROOT
                                                )
                                            )
                                        }.build()
                                    }
                                )
                                .build()
                        } else {
                            request = request.newBuilder()
                                .url(
                                    it.newBuilder()
                                        .build()
                                )
                                .build()
                        }
                    }
                }
            }
        }

        if (request.url.toString().startsWith("https://cbsapi.company.example/")) {
            // XXX 改参数签名
            val body = (request.body as? FormBody)
            // Only form bodies that already carry a sign field are re-signed; the URL is untouched
            // but the method is set to POST.
            if (body != null && (0 until body.size).any { body.name(it) == "sign" }) {
                FormBody.Builder()
                    .apply {
                        // Collects decoded names and values for the digest; a repeated name keeps
                        // its last value, and the old sign field is included too.
                        val parameters = mutableMapOf<String, String>()
                        repeat(body.size) {
                            val value = body.value(it)
                            addEncoded(body.name(it), value)
                            parameters[body.name(it)] = value
                        }
                        // The new sign is appended after the copied fields, so the old one stays
                        // in the body. It is uppercase toHex of MD5 over the comparator-sorted
                        // pairs, written as name=value, joined by & and followed by the key
                        // suffix. For example, with a=1 and b=2, and a sorting first, the hashed
                        // text is "a=1&b=2&key=" followed by the key.
                        add(
                            "sign",
                            CryptoUtil.toHex(
                                CryptoUtil.md5(
                                    parameters.toSortedMap(ComparatorWrapper(StringOrderFunction.CASE_SENSITIVE, 1))
                                        .map { "${it.key}=${it.value}" }
                                        .joinToString("&") + "&key=YOUR_CBS_SIGN_KEY"
                                )
                            ).uppercase(Locale.ROOT)
                        )
                    }
                    .build().let {
                        request = request.newBuilder()
                            .method("POST", it)
                            .build()
                    }
            }
        }

        if (request.url.toString().startsWith("https://apipdm.company.example")) {
            // XXX 小改签名
            val additionalParameters = mapOf("timestamp" to "${System.currentTimeMillis()}")
            // Only GET requests are changed here; other methods pass through this block as they
            // are.
            if (request.method == "GET") {
                request = request.newBuilder()
                    .url(
                        request.url.newBuilder()
                            .apply {
                                additionalParameters.forEach {
                                    addQueryParameter(it.key, it.value)
                                }
                            }
                            .addQueryParameter(
                                "sign",
                                CryptoUtil.toHex(
                                    CryptoUtil.md5(
                                        request.url
                                            .run {
                                                // Reads the query of the URL as it was before the
                                                // timestamp is added; a valueless parameter counts
                                                // as an empty string, and a repeated name keeps its
                                                // last value.
                                                val map = mutableMapOf<String, String>()
                                                repeat(querySize) {
                                                    map[queryParameterName(it)] =
                                                        queryParameterValue(it) ?: ""
                                                }
                                                map
                                            }
                                            .toMutableMap()
                                            .also {
                                                // Merging the same timestamp here makes the digest
                                                // cover it even though it is not yet in the URL
                                                // being read.
                                                additionalParameters.forEach { (k, v) ->
                                                    it.put(k, v)
                                                }
                                            }
                                            .toSortedMap(
                                                ComparatorWrapper(StringOrderFunction.CASE_SENSITIVE_ALT, 0)
                                            )
                                            .map { "${it.key}=${it.value}" }
                                            .joinToString("&") + "&key=YOUR_PDM_SIGN_KEY"
                                    )
                                )
                                    .uppercase(Locale.ROOT)

                            )
                            .build()
                    )
                    .build()
            }
        }

        if (request.url.toString().startsWith("https://orderapi.company.example")) {
            // The header call replaces any User-Agent already set.
            request = request.newBuilder()
                .header("User-Agent", "android")
                .build()
        }

        // Requests that match no prefix reach here unchanged.
        return chain.proceed(request)
    }
}
