/*
 * Collects the view model's state while the fragment is at least STARTED and forwards each value
 * to AdvancedSettingsVisibilityLambda built on the same fragment.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.util.CoroutineUtils
import kotlinx.coroutines.CoroutineScope

class SpeedCollector(
    private val fragment: VoiceSettingParameterFragment
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Runs the context-parameter overload with the received scope as its context.
     */
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) { with(p1) { invoke() } }


    @JvmName("invokeInScope")
    context(scope: CoroutineScope)
    suspend operator fun invoke() {
        with(fragment) {
            val flow = viewModel.state.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            CoroutineUtils.collectFlow(flow, AdvancedSettingsVisibilityLambda(fragment)::invoke)
        }
    }
}
