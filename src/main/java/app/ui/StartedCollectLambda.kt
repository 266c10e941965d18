package app.ui

import androidx.lifecycle.Lifecycle
import com.bumptech.glide.c_2
import oc.e0_2

class StartedCollectLambda(
    private val fragment: VoiceoverFragment,
) : suspend (e0_2) -> Unit {
    override suspend operator fun invoke(scope: e0_2) {
        val state = Lifecycle.State.STARTED
        val block = StartedCollectBlock(fragment)
        // The fragment, the STARTED state and the block that collects the primary config are
        // passed on together.
        c_2.G(fragment, state, block)
    }
}
