/*
 * Runs the preview and favorite actions for one voice row of VoiceSecondFragment, with kind
 * picking which. For 0, pair is read as a number for the play command; for any other value, it is
 * read as the row's favorite state before the tap.
 */
package app.viewmodel

import androidx.lifecycle.viewModelScope
import app.retrofit.scope.VoiceBoxDatabaseAccess
import com.google.android.play.core.appupdate.b_2
import kotlinx.coroutines.launch

internal class VoiceSelectActions(
    private val fragment: VoiceSecondFragment,
    private val kind: Int,
) : Function2<VoiceItem, Any, Unit> {

    override fun invoke(voice: VoiceItem, pair: Any) {
        when (kind) {
            0 -> {
                // 0 starts listening to the voice, 2 stops the player
                when ((pair as Number).toInt()) {
                    0 -> {
                        b_2.p(
                            "TTSVoice_Function_Listen",
                            "listeningVoice" to voice.voice.voice_name
                        )
                        val viewModel = fragment.viewModel
                        val data = voice.voice
                        viewModel.viewModelScope.launch {
                            viewModel.play(data)
                        }
                    }

                    // Stopping resets the player directly, without a coroutine.
                    2 -> fragment.viewModel.player.value.reset()
                }
            }

            else -> {
                // Only favoriting (collected false) logs and shows the VoiceBoxDatabaseAccess
                // dialog. collectVoice always gets the flipped state, so false becomes true.
                val collected = pair as Boolean
                if (!collected) {
                    b_2.p(
                        "TTSVoice_Function_Favorite",
                        "collectVoice" to voice.voice.voice_name
                    )
                    VoiceBoxDatabaseAccess.show(fragment.childFragmentManager)
                }
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch {
                    viewModel.collectVoice(voice, !collected)
                }
            }
        }
    }
}
