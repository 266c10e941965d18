package audio.rating

import app.download.RequestSendLambda
import app.model.VoiceRating
import app.voice2.MultiTTSHistoryBean
import java.io.File

/** Uploads a history voice and sends its rating (AudioRepositoryImpl does the work). */
interface AudioConverter {
    suspend fun parseMultiRating(multiTTSHistoryBean: MultiTTSHistoryBean?, action: RequestSendLambda): Result<Boolean>

    suspend fun uploadVoiceFile(file: File): Result<String>

    suspend fun submitAudioRating(voiceRating: VoiceRating): Result<Boolean>
}
