/*
 * A suspend block that, if the repository has a selected item, passes it with the given text to
 * resolveVoiceItem, and otherwise does nothing.
 */
package app.voice

import kotlinx.coroutines.CoroutineScope

class SaveItemLambda(
    val viewModel: VoiceRepository,
    val text: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val voiceItem = viewModel.selectedItem
        if (voiceItem != null) {
            viewModel.resolveVoiceItem(voiceItem, text)
        }
    }
}
