/*
 * Joins the fragment's play state with its voice flow and hands both to b_2.g, along with a
 * CombineTransformLambda around a FilterLoaderLambda. The play state is collected only while the
 * fragment is at least STARTED and passes through CoroutineUtils.transformFlow. The voice flow is
 * filtered by FlowOperators.distinctBy.
 */
package app.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.google.android.play.core.appupdate.b_2
import app.util.CoroutineUtils
import dispatch.DispatcherHolder
import flow.CoroutineDispatchers
import flow.FlowOperators

class CombineStateLambda(private val fragment: SelectVoiceFragment) {
    suspend operator fun invoke() {
        val fragment = fragment
        // The cast throws ClassCastException if getViewModel returns anything other than a
        // VoiceViewModel.
        val viewModel = fragment.getViewModel() as VoiceViewModel
        val lifecycle = fragment.lifecycle
        val playFlow = CoroutineUtils.transformFlow(viewModel.playState.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED))
        val voiceFlow = FlowOperators.distinctBy(viewModel.voiceFlow, PlayType.SELECTOR, FlowOperators.DEFAULT_EQUALITY)
        val transform = FilterLoaderLambda(fragment, 1)
        val collector = DispatcherHolder.INSTANCE
        // Combine the lifecycle-bound play state with distinct voice updates
        val combineTransform = CombineTransformLambda(transform, 4)
        b_2.g(CoroutineDispatchers.DEFAULT, combineTransform, collector, arrayOf(playFlow, voiceFlow))
    }
}
