/*
 * Handles a click by type: 0 submits through VoiceoverSubmitLambda, 1 plays the primary config
 * through RefreshCoroutine, and any other type stops it.
 */
package app.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class VoiceoverClickListener(
    private val owner: VoiceoverFragment,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // lifecycleScope cancels the submit when the fragment is destroyed, while type 1
                // runs in viewModelScope, which outlives the fragment.
                owner.lifecycleScope.launch(
                    block = VoiceoverSubmitLambda(owner)
                )
            }
            1 -> {
                com.google.android.play.core.appupdate.b_2.o("SingleTTS_Play")
                (owner.viewModel as MainViewModel).let {
                    it.viewModelScope.launch(
                        block = RefreshCoroutine(it)
                    )
                }
            }
            else -> (owner.viewModel as MainViewModel).getPrimaryConfig().stop()
        }
    }
}
