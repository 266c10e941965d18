/*
 * Collects the parameter fragment's summaries flow and feeds each value to an
 * ExaggerationCollector for that fragment.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.util.CoroutineUtils
import kotlinx.coroutines.CoroutineScope

class LifecycleCollectLambda(
    private val fragment: VoiceSettingParameterFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val flag = VoiceSettingParameterFragment.DEFAULT_FLAGS
        val summaries = (fragment.viewModel as StateViewModel).summaries
        val lifecycle = fragment.lifecycle
        // Upstream collection stops whenever the fragment's lifecycle falls below STARTED and
        // restarts when it returns.
        val flow = summaries.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
        CoroutineUtils.collect(flow, ExaggerationCollector(fragment)::invoke)
    }
}
