/*
 * Collects the view model's errors flow and hands each emitted value to BgmVolumeBinder, which
 * writes it to the fragment's volume label and slider.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.util.CoroutineUtils
import kotlinx.coroutines.CoroutineScope

class ResultCollector(private val fragment: VoiceSettingBgmFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) { with(p1) { invoke() } }
    @JvmName("invokeInScope")
    context(scope: CoroutineScope)
    suspend operator fun invoke() {
        with(fragment) {
            // flowWithLifecycle stops collecting when the fragment drops below STARTED and
            // restarts when it returns, so views are not updated while stopped.
            val flow = viewModel.errors.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            CoroutineUtils.collectFlow(flow, BgmVolumeBinder(this)::invoke)
        }
    }
}
