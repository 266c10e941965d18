/*
 * Runs StateCollectLambda2 again each time the fragment reaches STARTED, and repeatOnLifecycle
 * cancels that block whenever the fragment drops below STARTED.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class LifecycleRepeatLambda(
    private val fragment: VoiceoverFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(effect: CoroutineScope) {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED, StateCollectLambda2(fragment)::invoke)
    }
}
