/*
 * Ties the save button to the current selection: the view model's selectedItemWrapper is collected
 * only while the fragment is at least STARTED.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.util.CoroutineUtils
import kotlinx.coroutines.CoroutineScope

class SaveStateCollector(private val fragment: VoiceoverFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) { with(p1) { invoke() } }
    @JvmName("invokeInScope")
    context(scope: CoroutineScope)
    suspend operator fun invoke() {
        with(fragment) {
            val currentWrapper = viewModel.selectedItemWrapper
            val flow = currentWrapper.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            // Every value, null included, goes to SaveButtonUpdater, so clearing the selection
            // disables saving again.
            CoroutineUtils.collectFlow(flow, SaveButtonUpdater(this)::invoke)
        }
    }
}
