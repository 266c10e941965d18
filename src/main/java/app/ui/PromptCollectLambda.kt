/*
 * Collects the view model's uriState and passes each value to ButtonEnabledLambda, so the bottom
 * button tracks whether a non-empty value is present.
 */
package app.ui

import app.util.CoroutineUtils
import kotlinx.coroutines.CoroutineScope

class PromptCollectLambda(
    private val fragment: SelectBgmFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(effect: CoroutineScope) {
        CoroutineUtils.collectFlow((fragment.viewModel).uriState, ButtonEnabledLambda(fragment)::invoke)
    }
}
