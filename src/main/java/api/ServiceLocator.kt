package api

import app.retrofit.ApiClient
import retrofit2.Retrofit

/**
 * The app's one registry of Retrofit services: the client [RetrofitProvider] builds (its Retrofit
 * and its cache of created services by interface), made on first use.
 */
object ServiceLocator {
    private val clientValue: ApiClient by lazy { RetrofitProvider.INSTANCE.invoke() }

    @JvmStatic
    fun getClient(): ApiClient = clientValue

    /** Creates [service] and keeps it in [services] under [key] (the callers' create-once step). */
    @JvmStatic
    fun putService(retrofit: Retrofit, service: Class<*>, message: String, services: MutableMap<Any, Any>, key: Any) {
        services[key] = retrofit.create(service) ?: throw NullPointerException(message)
    }
}
