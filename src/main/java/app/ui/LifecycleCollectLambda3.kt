/*
 * Runs as a suspending block that collects the view model's loading flow, gated by the fragment's
 * lifecycle. It passes each value to a BgmInfoLoadLambda created for this fragment.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.util.CoroutineUtils
import kotlinx.coroutines.CoroutineScope

class LifecycleCollectLambda3(
    private val fragment: VoiceSettingBgmFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(effect: CoroutineScope) {
        // Collect only while the fragment is at least started
        val loading = fragment.viewModel.loading.flowWithLifecycle(fragment.lifecycle, Lifecycle.State.STARTED)
        CoroutineUtils.collectFlow(loading, BgmInfoLoadLambda(fragment)::invoke)
    }
}
