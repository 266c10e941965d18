package app.retrofit

import com.google.android.material.search.b_2
import http.ClientBuilder
import http.HttpClient
import http.Interceptor
import httplogging.HttpLoggingInterceptor
import httplogging.LogLevel
import java.util.Collections
import java.util.Objects
import logging.HttpLogger
import membership.ResponseHandler
import rest.CallAdapterFactory
import rest.ConverterFactory
import rest.RetrofitInstance
import app.retrofit.scope.ListenerCallAdapterFactory

/** Builds the HTTP client and the Retrofit instance configured by an [ApiClientBuilder].  */
class ApiClient(
    builder: ApiClientBuilder,
    private val callAdapterFactories: List<CallAdapterFactory>,
    private val converterFactories: List<ConverterFactory>
) {
    private val items = ArrayList<Any>()
    /**
     * This is declared above init because Kotlin runs initializers in declaration order, and init
     * wraps every factory with this listener.
     */
    private val listener = ResponseHandler(this, 1)
    /** The HTTP client built from the configurer and the interceptors.  */
    private val client: HttpClient

    /** The Retrofit instance with the listener-wrapped call adapters and the converters.  */
    private val retrofit: RetrofitInstance

    private val loggingEnabled: Boolean = builder.loggingEnabled
    private val baseUrl = builder.baseUrl
    private val configurer: (ClientBuilder) -> Unit = builder.configurer

    /**
     * This is a read-only view of the builder's list, not a copy. init reads it once, so
     * interceptors added to the builder later never reach the client.
     */
    private val interceptors: MutableList<Interceptor> =
        Collections.unmodifiableList(builder.interceptors)

    init {
        val clientBuilder = ClientBuilder()
        // The configurer runs before any interceptor is added here.
        configurer(clientBuilder)
        interceptors.forEach {
            clientBuilder.addInterceptor(it)
        }
        if (loggingEnabled) {
            val loggingInterceptor = HttpLoggingInterceptor(HttpLogger(28))
            loggingInterceptor.level = LogLevel.BODY
            clientBuilder.addInterceptor(loggingInterceptor)
        }
        this.client = HttpClient(clientBuilder)
        // every call adapter factory, configured or default, is wrapped with the listener
        val factories = callAdapterFactories.mapTo(ArrayList<CallAdapterFactory>()) {
            ListenerCallAdapterFactory(it, listener)
        }
        // This first instance only supplies defaultCallAdapterFactories. They are wrapped with the
        // same listener and follow the configured factories.
        val base = b_2(1)
        base.a(baseUrl)
        base.c = Objects.requireNonNull(client, "client == null")
        val builtin: MutableList<CallAdapterFactory> = base.b().defaultCallAdapterFactories
        builtin.mapTo(factories) {
            ListenerCallAdapterFactory(
                it,
                listener
            )
        }
        val retrofitBuilder = b_2(1)
        retrofitBuilder.a(baseUrl)
        retrofitBuilder.c = Objects.requireNonNull(client, "client == null")
        // Configured call adapter factories, including the scoped one, come before the defaults.
        // Converters keep the order build gave them.
        for (factory in factories) {
            retrofitBuilder.f.add(Objects.requireNonNull(factory, "factory == null"))
        }
        for (factory in converterFactories) {
            retrofitBuilder.e.add(Objects.requireNonNull(factory, "factory == null"))
        }
        this.retrofit = retrofitBuilder.b()
    }

    private val serviceMethodCache = HashMap<Any, Any>()


}
