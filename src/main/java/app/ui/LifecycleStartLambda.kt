package app.ui

import androidx.lifecycle.Lifecycle

class LifecycleStartLambda(private val fragment: VoiceoverFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) { invokeSuspend() }

    suspend fun invokeSuspend() {
        val state = Lifecycle.State.STARTED
        val observerLabel = ObserverLabel(fragment)
        com.bumptech.glide.c_2.G(fragment, state, observerLabel)
    }
}
