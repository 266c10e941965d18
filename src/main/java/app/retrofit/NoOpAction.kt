package app.retrofit

import okhttp3.OkHttpClient.Builder as ClientBuilder

/**
 * An action that does nothing.
 */
object NoOpAction : (ClientBuilder) -> kotlin.Unit {

    /**
     * Default configurer, which leaves the client builder as it is.
     */
    override fun invoke(builder: ClientBuilder) {

    }
}
