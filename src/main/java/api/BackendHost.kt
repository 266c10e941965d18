package api

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The one setting that points every host the app names at another server: the system property
 * `melvaria.backend` (e.g. `http://127.0.0.1:8080`), read at each request (the app's start already
 * makes requests). With it, each request's scheme, host and port become the configured ones (path
 * and query stay); without it, the app's own hosts stand.
 */
object BackendHost : Interceptor {
    const val PROPERTY = "melvaria.backend"

    val baseUrl: HttpUrl? get() = System.getProperty(PROPERTY)?.trim()?.toHttpUrlOrNull()

    /** [url] with the configured scheme, host and port; unchanged without the setting. */
    fun rewrite(url: HttpUrl): HttpUrl =
        baseUrl?.let { url.newBuilder().scheme(it.scheme).host(it.host).port(it.port).build() } ?: url

    fun rewrite(url: String): String = url.toHttpUrlOrNull()?.let { rewrite(it).toString() } ?: url

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = rewrite(request.url)
        return chain.proceed(if (url == request.url) request else request.newBuilder().url(url).build())
    }
}
