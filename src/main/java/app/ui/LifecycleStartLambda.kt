/*
 * Runs toast collection for a voiceover fragment only while its lifecycle is at least STARTED.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class LifecycleStartLambda(private val fragment: VoiceoverFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) { invokeSuspend() }

    suspend fun invokeSuspend() {
        // repeatOnLifecycle cancels the collector when the fragment drops below STARTED and starts
        // a fresh one each time it returns.
        val state = Lifecycle.State.STARTED
        // While started, the screen shows the view model's toasts.
        fragment.repeatOnLifecycle(state) { ToastEventCollector(fragment).collect() }
    }
}
