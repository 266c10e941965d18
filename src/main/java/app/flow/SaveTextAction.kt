package app.flow

import android.app.Dialog
import app.voice.SaveItemLambda
import app.voice.TextEditFragment
import app.voice.VoiceRepository
import kotlinx.coroutines.launch

/** Kind 5, the text editor's "save" answer to its leave prompt: the text goes to its line, then the editor closes. */
class SaveTextAction(
    private val repository: VoiceRepository,
    private val text: String,
    private val fragment: TextEditFragment,
    private val kind: Int,
) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        repository.scope.launch(block = SaveItemLambda(repository, text))
        dialog.dismiss()
        fragment.navigateBack()
    }
}
