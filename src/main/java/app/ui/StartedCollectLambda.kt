package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import oc.e0_2

class StartedCollectLambda(
    private val fragment: VoiceoverFragment,
) : suspend (e0_2) -> Unit {
    override suspend operator fun invoke(scope: e0_2) {
        val state = Lifecycle.State.STARTED
        val block = StartedCollectBlock(fragment)
        // The fragment, the STARTED state and the block that collects the primary config are
        // passed on together.
        fragment.repeatOnLifecycle(state, block)
    }
}
