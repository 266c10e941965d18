/*
 * Converts the export's local voice, then submits a rating for the resulting URL through
 * AudioRepositoryImpl. A single-voice config is used when present, otherwise the multi-TTS
 * history. Either way, tasks are cancelled and progress state 3 is emitted. A successful
 * submission with sourceId above 3 sets the rate flag once and emits saveTrigger.
 */
package app.download

import android.os.CancellationSignal
import android.text.TextUtils
import app.account2.AccountManager
import app.account2.AppPrefs
import app.model.VoiceRating
import app.voice2.Voice
import app.voice2.VoiceCallable
import audio.rating.AudioRepositoryImpl
import com.melvaria.common.reposity.bean.NewAccount
import com.melvaria.common.reposity.db.MelvaRiaDB
import androidx.room.RoomSQLiteQuery
import kotlinx.coroutines.CoroutineScope
import androidx.room.CoroutinesRoom

internal class LoadVoiceLambda(private val owner: VoiceExportViewModel, private val sourceId: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        owner.reportError(null)
        val convertResult = owner.convertLocalVoice()
        if (convertResult.isSuccess) {

            // A successful result must hold a non-null String, or this cast throws.
            val url = convertResult.getOrNull() as String;
            val uiAccount = AccountManager.refreshUserInfo() as NewAccount?
            var account = uiAccount?.accountEmail?:"0";
            // The score is double the sourceId; for example, sourceId 3 gives 6.
            var rating = sourceId * 2
            var success = false;
            if (owner.historyAudioConfig != null) {
                // Type 2 by default, 3 for cloned voices; type 3 reports "AI Voice" in voiceName
                // instead of the looked-up voice name.
                var ttsType = 2;
                if (!TextUtils.isEmpty(owner.downloadFile.voiceSource) && owner.downloadFile.voiceSource == "MelvaRiaAppClone") {
                    ttsType = 3;
                }
                // 按 speaker 查询对应的音色
                val voiceDao = MelvaRiaDB.getInstance().voiceDao()
                val speaker = owner.historyAudioConfig!!.speaker
                // The query has one argument slot; a null speaker is bound as SQL NULL, which
                // "speaker = ?" never matches.
                val query = RoomSQLiteQuery.acquire("SELECT * FROM VOICE WHERE speaker = ? LIMIT 1", 1)
                if (speaker == null) {
                    query.bindNull(1)
                } else {
                    query.bindString(1, speaker)
                }
                // Runs VoiceCallable outside a transaction with a new CancellationSignal and casts
                // the result to Voice?; with voice name X and speaker S, voiceName becomes "X:S",
                // and a null voice gives "null:S".
                var voice = CoroutinesRoom.execute(
                        voiceDao.db,
                        false,
                        CancellationSignal(),
                        VoiceCallable(voiceDao, query, 0)
                ) as Voice?
                (owner.audioConverter.value as AudioRepositoryImpl).submitAudioRating(
                        VoiceRating(
                                account,
                                rating,
                                url,
                                languageName = owner.historyAudioConfig!!.languageName,
                                content = owner.historyAudioConfig!!.content,
                                voiceName = "${if (ttsType == 3) "AI Voice" else voice?.name.toString()}:${owner.historyAudioConfig!!.speaker}",
                                contentType = ttsType,
                                name = owner.downloadFile.customName
                        )
                ).also { success = it.isSuccess };
            } else {
                // With neither a config nor a history, nothing is submitted and success stays
                // false.
                if (owner.multiTtsHistory != null) {
                    (owner.audioConverter.value as AudioRepositoryImpl).parseMultiRating(
                            owner.multiTtsHistory!!,
                            RequestSendLambda(owner, account, rating, url)
                    ).also { success = it.isSuccess }
                }
            }
            // The cancel and state 3 come before the success check, so the rate flag changes only
            // after progress has reached 3.
            owner.cancelTasks()
            owner.progressState.emit(3)

            if (success) {
                // Only sourceId 4 and up qualify (score 8 or more); hasRate3Star makes saveTrigger
                // fire at most once.
                if (sourceId > 3) {
                    if (!AppPrefs.hasRate3Star) {
                        AppPrefs.hasRate3Star = true
                        owner.saveTrigger.emit(Unit)
                    }
                }
            }
        } else {
            // A failed conversion skips the submission but ends with the same cancel and state 3.
            owner.cancelTasks()
            owner.progressState.emit(3)
        }
    }
}
