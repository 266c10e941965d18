/*
 * Feeds the view model's request-state source, passed through CoroutineUtils.authStateOf, into
 * LoadingToggleCollector, so loading changes show or dismiss the fragment's empty holder.
 */
package app.viewmodel

import app.util.CoroutineUtils
import kotlinx.coroutines.CoroutineScope

class VoiceListLoader2(
    private val fragment: SelectVoiceFragment
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val viewModel = fragment.viewModel
        CoroutineUtils.collect(
            flow = CoroutineUtils.authStateOf(viewModel.requestState.source),
            collector = LoadingToggleCollector(fragment)::invoke
        )
    }
}
