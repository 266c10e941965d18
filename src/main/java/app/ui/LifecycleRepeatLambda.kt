package app.ui

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope

class LifecycleRepeatLambda(
    private val fragment: VoiceoverFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(effect: CoroutineScope) {
        // Uses STARTED as the lifecycle threshold, like the other fragment collectors here.
        com.bumptech.glide.c_2.G(fragment, Lifecycle.State.STARTED, StateCollectLambda2(fragment)::invoke)
    }
}
