/*
 * repeatOnLifecycle runs StartedCollectBlock each time the fragment reaches STARTED, cancels it
 * below STARTED, and suspends until the lifecycle is destroyed.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class StartedCollectLambda(
    private val fragment: VoiceoverFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val state = Lifecycle.State.STARTED
        val block = StartedCollectBlock(fragment)
        fragment.repeatOnLifecycle(state, block)
    }
}
