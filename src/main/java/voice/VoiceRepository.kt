package voice

import android.os.CancellationSignal
import api.ServiceLocator
import api.VoiceApi
import kotlinx.coroutines.withContext
import com.google.android.play.core.appupdate.b_2
import com.melvaria.common.reposity.db.MelvaRiaDB
import com.melvaria.common.reposity.net.bean.DefaultVoiceItem
import com.melvaria.common.reposity.net.bean.VoiceV3Bean
import app.voice2.SettingQueryCallable
import java.util.Locale
import androidx.room.CoroutinesRoom
import kotlinx.coroutines.Dispatchers

/**
 * Repository for the default voice.
 *
 *  1. Look the voice up under a per-language cache key, fetching it from the
 *     network through that lookup.
 *  2. If that yields nothing or fails, fall back to the bundled
 *     `default_voice.json` asset.
 */
object VoiceRepository {

    /** Resolve the default voice for the default locale ("language_country"). */
    suspend fun loadForLocale(): VoiceV3Bean? {
        // For en-US this gives "en_US"; a locale without a country gives "en_".
        val locale = Locale.getDefault()
        return loadVoice("${locale.language}_${locale.country}")
    }

    /**
     * Resolve the default voice for [lang].
     *
     * @return a [VoiceV3Bean], or null when neither the lookup nor the bundled
     *         asset produces one.
     */
    suspend fun loadVoice(lang: String): VoiceV3Bean? {
        // One key per language, such as "default_voice_en_US".
        val cacheKey = "default_voice_$lang"
        return try {
            // Only a null result falls through to the bundled asset; an exception goes to the
            // catch, which uses the same asset.
            b_2.e<VoiceV3Bean?>(cacheKey) {
                fetchRemoteVoice(lang)
            } ?: withContext(Dispatchers.IO) { DefaultVoiceLoader() }
        } catch (e: Exception) {
            // DefaultVoiceLoader catches its own exceptions and returns null instead.
            withContext(Dispatchers.IO) { DefaultVoiceLoader() }
        }
    }

    /**
     * Fetch the default voice from the network and convert it to a
     * [VoiceV3Bean]. Returns null on an unsuccessful response, missing data
     * or any exception.
     */
    suspend fun fetchRemoteVoice(lang: String): VoiceV3Bean? {
        return try {
            val client = ServiceLocator.getClient()
            val services = client.services
            // Create the API service once and keep it in the client's service cache.
            if (!services.containsKey(VoiceApi::class.java)) {
                services[VoiceApi::class.java] = client.retrofit.create(VoiceApi::class.java) as Any
            }
            val server = services[VoiceApi::class.java] as VoiceApi
            val resp = server.getDefaultVoice(lang)
            // A successful response without data still counts as no voice.
            if (!resp.isSuccess || resp.data == null) return null
            // A wrong payload type throws here and ends as null below.
            val item = resp.data as DefaultVoiceItem
            item.toVoiceV3Bean()
        } catch (e: Exception) {
            null
        }
    }

    /** Fetches the app settings from the back end and stores them as the AppConfig row; a failed fetch keeps the row. */
    suspend fun storeAppConfig() {
        val client = ServiceLocator.getClient()
        val server = client.services.getOrPut(VoiceApi::class.java) { client.retrofit.create(VoiceApi::class.java) as Any } as VoiceApi
        val config = runCatching { server.getAppConfig().data }.getOrNull() ?: return
        val dao = MelvaRiaDB.configDao()
        androidx.room.CoroutinesRoom.execute(dao.database, true, java.util.concurrent.Callable { dao.upsertAdapter.insert(config) })
    }

    /**
     * The questionnaire URL stored in the local AppConfig table, or the hard
     * fallback when it is missing or blank.
     */
    suspend fun getQuestionnaireUrl(): String {
        val dao = MelvaRiaDB.configDao()
        // Only the row with id 1 is read.
        val query = androidx.room.RoomSQLiteQuery.acquire("SELECT questionnaireUrl FROM AppConfig WHERE id = 1", 0)
        val signal = CancellationSignal()
        val url = CoroutinesRoom.execute(dao.database, false, signal, SettingQueryCallable(dao, query, 2), ) as String?
        return url
            ?.takeIf { it.isNotBlank() }
            ?: "https://questionnaire.example/form"
    }
}
