/*
 * The kind fixed at construction picks each tap's action: kinds 0 and 2 launch work on the
 * fragment's lifecycle scope, while kind 1 hands a file action to CoroutineUtils on the view
 * model's scope.
 */
package app.voice

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.tts.TtsMode
import app.ui.FileActionLambda
import app.util.CoroutineUtils
import kotlinx.coroutines.launch

/** The multi-voice page's buttons: 0 convert, 1 export, 2 play or pause the converted audio. */
class ClickHandler(private val fragment: MultiVoiceFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> fragment.lifecycleScope.launch { WelcomeCheckCoroutine(fragment).run() }
            1 -> {
                // Exports the newest multi-voice file.
                val viewModel = fragment.viewModel
                CoroutineUtils.launch(viewModel.viewModelScope, null, 0, FileActionLambda(TtsMode.Multiple, viewModel), 3)
            }
            else -> {
                // Any kind other than 0 or 1 lands here; pause runs at once, while play is
                // launched in the fragment's lifecycle scope.
                val player = fragment.viewModel.getSecondaryConfig()
                // State 6 is playing.
                if (player.stateView.value == 6) player.pause() else fragment.lifecycleScope.launch { player.play() }
            }
        }
    }
}
