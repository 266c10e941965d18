/*
 * Checks one text's language in Single mode using the stored user parameter, until the first Warn
 * sets lastSettings.first and is emitted on eventChannel.
 */
package app.ui

import app.retrofit.scope.MelvaRiaDatabaseAccess
import app.tts.TtsMode
import app.tts.Warn
import app.voice2.AccountOps
import kotlinx.coroutines.CoroutineScope

class SendTextLambda(
    private val owner: MainViewModel,
    private val text: String
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Only texts of at least 15 characters are checked
        if (owner.lastSettings.first || text.trim().length < 15) return
        
        val roomDataBase = MelvaRiaDatabaseAccess.userParameterDao()
        // No stored parameter means no check and no flag change.
        val parameter = AccountOps.queryUserParameter(roomDataBase) ?: return
        // The text replaces only the parameter's content.
        val result = owner.userParameterRepo.detectLanguage(
            TtsMode.Single,
            listOf(parameter.copy(content = text)), null
        )
        if (result is Warn) {
            owner.lastSettings = owner.lastSettings.copy(first = true)
            owner.eventChannel.emit(result)
        }
    }
}
