package app.tts

import api.ServiceLocator
import api.VoiceApi
import com.melvaria.common.reposity.net.bean.TPLanguageBean

/** The speech languages the back end offers (slang list), for accents and the language check. */
object TtsLanguages {
    suspend fun getTPLanguageList(): List<TPLanguageBean>? {
        val client = ServiceLocator.getClient()
        val api = client.services.getOrPut(VoiceApi::class.java) { client.retrofit.create(VoiceApi::class.java) as Any } as VoiceApi
        return api.getSlangList().data
    }
}
