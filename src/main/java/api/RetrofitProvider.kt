/*
 * Builds the shared API client: base URL, client setup from CLIENT_SETUP, call adapter factories
 * and converter factories, then attaches a ResponseListener. INSTANCE lets callers reuse one
 * provider.
 */
package api

import app.converters.RawResponseConverterFactory
import interceptor.ResponseListener
import retrofit2.CallAdapter.Factory as i_2
import app.retrofit.ApiClientBuilder as RetrofitBuilder
import app.retrofit.ApiClient as RetrofitClient

class RetrofitProvider : Function0<RetrofitClient> {

    override fun invoke(): RetrofitClient {
        val builder = RetrofitBuilder()
        builder.loggingEnabled = false
        builder.baseUrl = "https://apis.example"
        val Client = ClientSetup.CLIENT_SETUP
        builder.configurer = Client

        val aiCallAdapterFactory: i_2 = AdapterFactory(0)
        // Retrofit asks call adapter factories in the order they were added and uses the first
        // non-null adapter. These two match different inner types.
        builder.callAdapterFactories.add(aiCallAdapterFactory)
        val defaultAdapterFactory: i_2 = AdapterFactory(1)
        builder.callAdapterFactories.add(defaultAdapterFactory)
        val rawResponseConverterFactory = RawResponseConverterFactory(1)
        builder.converterFactories.add(rawResponseConverterFactory)
        val defaultResponseConverterFactory = RawResponseConverterFactory(2)
        builder.converterFactories.add(defaultResponseConverterFactory)
        val retrofit = builder.build()
        val listener = ResponseListener()
        // contains relies on ResponseListener's equals, so the add is skipped only when an equal
        // listener is already present.
        if (!retrofit.scratchList.contains(listener)) {
            retrofit.scratchList.add(listener)
        }
        return retrofit;
    }

    companion object {
        @JvmField
        val INSTANCE = RetrofitProvider()
    }
}
