/*
 * Binds the view model's titles to the fragment lifecycle, so the flow is active only while at
 * least STARTED and restarts on return. It then passes that flow with a SpeedLabelUpdater to
 * CoroutineUtils.collectFlow.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.util.CoroutineUtils
import kotlinx.coroutines.CoroutineScope

class LifecycleCollectLambda4(private val owner: VoiceSettingParameterFragment) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val flow = owner.viewModel.titles.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
        CoroutineUtils.collectFlow(flow, SpeedLabelUpdater(owner))
    }
}
