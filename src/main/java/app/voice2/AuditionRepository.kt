package app.voice2

import android.net.Uri
import api.TtsAudioRepository
import app.state.ActionInfo
import app.tts.AuditionFileResolver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * A voice's audition sample for the voice list: taken from the cache folder "audition", else
 * downloaded there; [actionFlow] reports each outcome and [job] is the audition running now.
 */
class AuditionRepository(val scope: CoroutineScope) {
    val actionFlow = MutableSharedFlow<ActionInfo<Uri>>(extraBufferCapacity = 1)
    var job: Job? = null

    suspend fun playAudition(voiceId: String, url: String) = AuditionFileResolver(this, voiceId, url).invoke()

    /** The sample at [url], cached as audition/[auditionName]; null when the download fails. */
    suspend fun fetchAuditionUri(auditionName: String, url: String): Uri? =
        TtsAudioRepository.getAudioUri(url, auditionName, "audition", null)
}
