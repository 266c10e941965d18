/*
 * Asks the settings screen to reload by emitting ReloadRequest on the shared view model's events
 * flow.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

internal class SubscribeLambda(private val owner: VoiceSettingBgmFragment) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        (owner.viewModel as StateViewModel).events.emit(ReloadRequest)
    }
}
