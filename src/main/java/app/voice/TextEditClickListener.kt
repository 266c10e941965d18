/*
 * Handles the text edit screen's buttons by action code. Code 0 goes through the exit
 * confirmation, and any other code saves the current text and leaves.
 */
package app.voice

import android.view.View
import kotlinx.coroutines.launch

// action 0: back button, otherwise: save the edited text and leave
class TextEditClickListener(private val owner: TextEditFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> owner.confirmExit()
            else -> {
                val voiceState = owner.viewModel.voiceRepository.value
                val text = owner.vb.editBox.text.toString()
                // The save is launched as a coroutine in the voice state's scope before
                // navigateBack pops this screen.
                voiceState.scope.launch(block = SaveItemLambda(voiceState, text))
                owner.navigateBack()
            }
        }
    }
}
