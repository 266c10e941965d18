package app.ui

import app.voice2.UserParameter
import kotlinx.coroutines.CoroutineScope

/**
 * The multi-voice convert that WelcomeCheckCoroutine launches: with language detection on, the
 * lines' language check (ProcessTextLambda, which warns once), then the conversion of all lines.
 */
class TagValidator(
    private val owner: MainViewModel,
    private val parameters: List<UserParameter>,
    private val detectLanguage: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        if (detectLanguage) ProcessTextLambda(owner, parameters)(scope)
        owner.userParameterRepo.convertMulti(parameters)
    }
}
