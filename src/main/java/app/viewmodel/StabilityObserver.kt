/*
 * Collects the dialog's stability values only while its lifecycle is at least STARTED, hands each
 * one to StabilityUiCollector, and restarts collection when the dialog is started again.
 */
package app.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.util.CoroutineUtils
import kotlinx.coroutines.CoroutineScope

class StabilityObserver(private val fragment: VoiceSettingsDialog) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        CoroutineUtils.collect(
            fragment.vm.stabilityFlow.flowWithLifecycle(
                fragment.lifecycle,
                Lifecycle.State.STARTED
            ),
            collector = StabilityUiCollector(fragment)::invoke
        )
    }
}
