/*
 * Pairs the lifecycle-gated user parameter state with the selected history audio config and passes
 * each pair to PlayButtonUpdateLambda.
 */
package app.ui

import androidx.lifecycle.flowWithLifecycle
import app.voice2.HistoryAudioConfig
import androidx.lifecycle.Lifecycle
import app.util.CoroutineUtils
import kotlinx.coroutines.flow.combine

class ParameterFlowLambda(val fragment: VoiceoverFragment) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        val authFlow = (fragment.viewModel as MainViewModel).userParamState
        // Only collect while the fragment is at least started
        val lifecycleFlow = authFlow.flowWithLifecycle(fragment.lifecycle, Lifecycle.State.STARTED)
        val authFlow2 = (fragment.viewModel as MainViewModel).selectedItemWrapper
        // combine emits only once both flows have produced a value, then again whenever either
        // changes, pairing it with the other's latest; a null item passes the cast.
        val authFlow3 = combine(lifecycleFlow, authFlow2) { parameter, item -> Pair(parameter, item as HistoryAudioConfig?) }
        CoroutineUtils.collectFlow(authFlow3, PlayButtonUpdateLambda(fragment))
    }

}
