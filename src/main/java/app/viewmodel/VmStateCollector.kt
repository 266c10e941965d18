/*
 * Renders each dialog state only while the dialog's lifecycle is at least STARTED. collectLatest
 * cancels an unfinished render when a newer state arrives.
 */
package app.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.collectLatest

internal class VmStateCollector(
    private val dialog: VoiceSettingsDialog
) {
    suspend fun collect() {
        dialog.vm.state.flowWithLifecycle(dialog.lifecycle, Lifecycle.State.STARTED)
            .collectLatest { dialog.render(it) }
    }
}
