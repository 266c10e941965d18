package app.retrofit

import http.ClientBuilder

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
