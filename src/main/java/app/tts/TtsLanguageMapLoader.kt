/*
 * Loads the language list from the newest TTSConfig row and publishes it on the owning
 * FilterRepository as a map keyed by each entry's en field. Failures are swallowed: a failed query
 * returns early, and a failed parse leaves languageNames unchanged.
 */
package app.tts

import android.os.CancellationSignal
import app.retrofit.scope.MelvaRiaDatabaseAccess
import app.voice2.ConfigRowQueryCallable
import com.alibaba.fastjson.JSON
import com.melvaria.common.reposity.db.VoiceLanguageMap
import androidx.room.CoroutinesRoom

class TtsLanguageMapLoader(private val ownerRepository: FilterRepository) {

    suspend fun loadLanguageMap() {
        runCatching {
            val ttsConfigDao = MelvaRiaDatabaseAccess.ttsConfigDao()
            val query = androidx.room.RoomSQLiteQuery.acquire(
                "SELECT translateListJson FROM TTSConfig WHERE id = (SELECT MAX(id) FROM TTSConfig) LIMIT 1",
                0
            )
            val signal = CancellationSignal()
            CoroutinesRoom.execute(
                ttsConfigDao.db, false, signal, ConfigRowQueryCallable(ttsConfigDao, query, 1)
            ) as String?
        }
            .onFailure { return }
            .onSuccess { json ->
                runCatching {
                    // associateBy keeps the last entry when two entries share the same en value.
                    JSON.parseArray(json, VoiceLanguageMap::class.java)
                        .associateBy { it.en }
                }.onSuccess {
                    ownerRepository.languageNames = it
                }
            }
    }
}
