/*
 * Holds a voice and a flag, so that a later suspend call sends requestAi with that voice's id and
 * the flag.
 */
package app.viewmodel

class VoiceSaveLambda(
    private val viewModel: VoiceViewModel,
    private val voice: VoiceItem,
    private val enabled: Boolean
) {
    suspend operator fun invoke() {
        viewModel.filterRepository.requestAi(
            voice.voice.voice_id, enabled
        )
    }
}
