/*
 * Turns an ApiClientBuilder's settings into an OkHttp client and a Retrofit instance built on it.
 * The init block runs the configurer on a fresh OkHttp builder and then adds interceptors. It then
 * builds Retrofit so that every call adapter factory is wrapped in a ListenerCallAdapterFactory
 * sharing one ScratchListListener, covering both the configured factories and Retrofit's own
 * defaults. scratchList and services start empty.
 */
package app.retrofit

import retrofit2.Retrofit.Builder as b_2
import okhttp3.OkHttpClient.Builder as ClientBuilder
import okhttp3.OkHttpClient as HttpClient
import okhttp3.Interceptor
import app.retrofit.HttpLoggingInterceptor
import app.retrofit.HttpLoggingInterceptor.Level as LogLevel
import java.util.Collections
import java.util.Objects
import app.retrofit.HttpLoggingInterceptor.Companion.LOGCAT as HttpLogger
import app.binding.Binder
import retrofit2.CallAdapter.Factory as CallAdapterFactory
import retrofit2.Converter.Factory as ConverterFactory
import retrofit2.Retrofit as RetrofitInstance
import app.retrofit.scope.ListenerCallAdapterFactory

/** Builds the HTTP client and the Retrofit instance configured by an [ApiClientBuilder].  */
class ApiClient(
    builder: ApiClientBuilder,
    private val callAdapterFactories: List<CallAdapterFactory>,
    private val converterFactories: List<ConverterFactory>
) {
    val scratchList = ArrayList<app.binding.Binder>()
    /**
     * Created with this instance before init runs, so client and retrofit are not yet assigned
     * when the listener receives it.
     */
    private val listener = ScratchListListener(this)
    /** The HTTP client built from the configurer and the interceptors.  */
    val client: HttpClient

    /** The Retrofit instance with the listener-wrapped call adapters and the converters.  */
    val retrofit: RetrofitInstance

    /**
     * These are copied from the builder in declaration order before the init block reads them;
     * declared below init, they would still be unset there.
     */
    private val loggingEnabled: Boolean = builder.loggingEnabled
    private val baseUrl = builder.baseUrl
    private val configurer: (ClientBuilder) -> Any = builder.configurer

    /**
     * An unmodifiable view over the builder's list, not a copy; it is read once in init.
     */
    private val interceptors: MutableList<Interceptor> =
        Collections.unmodifiableList(builder.interceptors)

    init {
        val clientBuilder = ClientBuilder()
        // The configurer runs before any interceptor is added, so interceptors it adds come first
        // in the chain, ahead of the configured ones, the logging one and api.BackendHost, which
        // is added last.
        configurer(clientBuilder)
        interceptors.forEach {
            clientBuilder.addInterceptor(it)
        }
        if (loggingEnabled) {
            val loggingInterceptor = HttpLoggingInterceptor(HttpLogger)
            loggingInterceptor.level = LogLevel.BODY
            clientBuilder.addInterceptor(loggingInterceptor)
        }
        this.client = clientBuilder.addInterceptor(api.BackendHost).build()
        // every call adapter factory, configured or default, is wrapped with the listener
        val factories = callAdapterFactories.mapTo(ArrayList<CallAdapterFactory>()) {
            ListenerCallAdapterFactory(it, listener)
        }
        val base = b_2()
        // This throwaway Retrofit is built only to read the call adapter factories Retrofit
        // supplies by default, so they can be wrapped too; baseUrl must parse as an HTTP URL or
        // construction fails here.
        base.baseUrl(baseUrl)
        base.client(Objects.requireNonNull(client, "client == null"))
        val builtin: MutableList<CallAdapterFactory> = base.build().callAdapterFactories()
        builtin.mapTo(factories) {
            ListenerCallAdapterFactory(
                it,
                listener
            )
        }
        val retrofitBuilder = b_2()
        retrofitBuilder.baseUrl(baseUrl)
        retrofitBuilder.client(Objects.requireNonNull(client, "client == null"))
        for (factory in factories) {
            retrofitBuilder.callAdapterFactories().add(Objects.requireNonNull(factory, "factory == null"))
        }
        for (factory in converterFactories) {
            retrofitBuilder.converterFactories().add(Objects.requireNonNull(factory, "factory == null"))
        }
        // Retrofit asks factories in list order, and build appends its own defaults after these,
        // so the wrapped factories handle every call type they support.
        this.retrofit = retrofitBuilder.build()
    }

    /**
     * Declared below init, so it is initialized after the init block runs.
     */
    val services = HashMap<Any, Any>()


}
