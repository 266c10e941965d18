package app.tts

import api.ServiceLocator
import api.VoiceApi

class AiDataFetchLambda {
    suspend operator fun invoke(): Any? {
        val client = ServiceLocator.getClient()
        val services = client.services
        // Create the API service once and cache it by its class
        if (!services.containsKey(VoiceApi::class.java)) {
            services[VoiceApi::class.java] = client.retrofit.create(VoiceApi::class.java) as Any
        }
        // The entry under this key is created from VoiceApi, so the cast holds.
        val service = services[VoiceApi::class.java] as VoiceApi
        // Returns only the response's data field, which may be null.
        return service.getSlangList().data
    }
}
