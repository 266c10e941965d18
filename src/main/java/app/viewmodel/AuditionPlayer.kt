/*
 * Plays the audition sample for one voice. The shared audio player is reset and the voice becomes
 * the current action target. Playback then runs as a job in the audition repository's own scope.
 */
package app.viewmodel

import com.melvaria.common.reposity.net.bean.VoiceV3Bean
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AuditionPlayer(
    private val viewModel: VoiceListViewModel,
    private val bean: VoiceV3Bean
) {

    suspend fun run() {
        viewModel.audioPlayer.reset()
        viewModel.actionInfo.update { it.copy(data = bean) }
        val voiceId = bean.voice_id
        val url = bean.audition_url
        val audition = viewModel.auditionRepository
        // Only one audition plays at a time: drop the running one first
        audition.job?.cancel()
        // The job is stored so the next run can cancel it. playAudition gets the id and URL read
        // from the bean above.
        audition.job = audition.scope.launch { audition.playAudition(voiceId, url) }
    }
}
