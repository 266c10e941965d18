/*
 * Checks the language of several messages until the first Warn, which sets lastSettings.second so
 * later calls return early; that Warn is emitted on eventChannel.
 */
package app.ui

import app.tts.TtsMode
import app.tts.Warn
import app.voice2.UserParameter
import kotlinx.coroutines.CoroutineScope

class ProcessTextLambda(
    private val owner: MainViewModel,
    private val messages: List<UserParameter>
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        if (owner.lastSettings.second) return
        
        // Sums the trimmed lengths, so "  hi " and "hello" give 2 + 5 = 7, which is under the
        // limit.
        var i = 0
        for (next in messages) {
            i += next.content.trim().length
        }
        // Only texts of at least 15 characters in total are checked
        if (i < 15) return

        val result = owner.userParameterRepo.detectLanguage(
            TtsMode.Multiple, messages, null
        )
        if (result is Warn) {
            owner.lastSettings = owner.lastSettings.copy(second = true)
            owner.eventChannel.emit(result)
        }
    }
}
