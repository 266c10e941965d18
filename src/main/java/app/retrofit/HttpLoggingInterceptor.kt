package app.retrofit

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The debug log of [ApiClient] (on only when a builder sets loggingEnabled): request line, and at
 * [Level.BODY] the response code, time and body text (OkHttp's logging-interceptor is not on the
 * class path).
 */
class HttpLoggingInterceptor(private val logger: (String) -> Unit) : Interceptor {
    enum class Level { NONE, BASIC, HEADERS, BODY }

    var level: Level = Level.NONE

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (level == Level.NONE) return chain.proceed(request)
        logger("--> ${request.method} ${request.url}")
        if (level >= Level.HEADERS) request.headers.forEach { (name, value) -> logger("$name: $value") }
        val start = System.nanoTime()
        val response = chain.proceed(request)
        logger("<-- ${response.code} ${request.url} (${(System.nanoTime() - start) / 1_000_000}ms)")
        if (level == Level.BODY) logger(response.peekBody(1024 * 1024).string())
        return response
    }

    companion object {
        @JvmField
        val LOGCAT: (String) -> Unit = { Log.d("OkHttp", it) }
    }
}
