package app.event

import androidx.lifecycle.viewModelScope
import app.ui.HomeViewModel
import app.ui.SendTextLambda
import app.ui.VoiceoverFragment
import app.voice2.DbLambda
import com.melvaria.common.reposity.db.MelvaRiaDB
import kotlinx.coroutines.launch

/**
 * A view callback handed on to its owner; kind picks the handler. Kind 3: the Voiceover text box has
 * rested after a change, so its text is stored as the user's content and checked against the language
 * of the chosen voice.
 */
class EventForwarder(private val owner: Any, private val kind: Int) : (Boolean, Boolean) -> Unit {
    override fun invoke(isEmpty: Boolean, canCreate: Boolean) {
        when (kind) {
            3 -> {
                val fragment = owner as VoiceoverFragment
                val viewModel = fragment.viewModel as HomeViewModel
                val text = fragment.binding.etText.text?.toString().orEmpty()
                viewModel.viewModelScope.launch {
                    @Suppress("UNCHECKED_CAST")
                    (DbLambda(1, MelvaRiaDB.accountDao(), text) as suspend () -> Any?)()
                    SendTextLambda(viewModel, text)(this)
                }
            }
        }
    }
}
