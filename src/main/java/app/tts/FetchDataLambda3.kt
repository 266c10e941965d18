/*
 * Returns the data of VoiceApi's getSlangList call, first creating the VoiceApi service with
 * Retrofit and caching it in the client's shared services map if it is absent.
 */
package app.tts

import api.ServiceLocator
import api.VoiceApi

class FetchDataLambda3 : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val client = ServiceLocator.getClient()
        if (!client.services.containsKey(VoiceApi::class.java)) {
            client.services[VoiceApi::class.java] = client.retrofit.create(VoiceApi::class.java) as Any
        }
        val api = client.services[VoiceApi::class.java] as VoiceApi
        return api.getSlangList().data
    }
}
