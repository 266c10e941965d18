package app.retrofit

import app.converters.BuiltInConverterFactory
import app.converters.RawResponseConverterFactory
import okhttp3.OkHttpClient.Builder as ClientBuilder
import okhttp3.Interceptor
import java.util.Collections
import retrofit2.CallAdapter.Factory as CallAdapterFactory
import retrofit2.Converter.Factory as ConverterFactory
import app.retrofit.scope.ScopedCallAdapterFactory

/**
 * A builder of [ApiClient] instances.
 *
 */
class ApiClientBuilder {

    var loggingEnabled: Boolean = false

    var baseUrl: String = ""
    var configurer: (ClientBuilder) -> Any = NoOpAction
    val interceptors: MutableList<Interceptor> = ArrayList()
    val callAdapterFactories: MutableList<CallAdapterFactory> = ArrayList()
    val converterFactories: MutableList<ConverterFactory> = ArrayList()

    /**
     * Create the [ApiClient] using the configured values.
     *
     *
     * Note: A [ScopedCallAdapterFactory] is added when none is configured, and the
     * built-in converter factories are appended after the configured ones.
     */
    fun build(): ApiClient {

        // Working copies, so build never changes this builder's lists and later edits don't reach
        // the built client.
        val callAdapterFactories: MutableList<CallAdapterFactory> = ArrayList(this.callAdapterFactories)
        val containsScoped = callAdapterFactories.filter { it is ScopedCallAdapterFactory }
        // The scoped factory is appended after the configured ones, and only when none of that
        // type is configured.
        if (containsScoped.isEmpty()) {
            callAdapterFactories.add(ScopedCallAdapterFactory.instance)
        }
        val converterFactories: MutableList<ConverterFactory> = ArrayList(converterFactories)


        converterFactories.add(BuiltInConverterFactory())

        converterFactories.add(RawResponseConverterFactory(0))

        // Immutable copy of callAdapterFactories
        val adapterFactories = Collections.unmodifiableList(callAdapterFactories)

        // Immutable copy of converterFactories
        val converters = Collections.unmodifiableList(converterFactories)
        // The client reads the remaining settings from this builder while it is constructed.
        return ApiClient(this, adapterFactories, converters)
    }
}
