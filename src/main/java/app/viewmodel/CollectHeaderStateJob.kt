/*
 * Sends each value of the dialog view model's voice setting flow to VolumeChangeCollector.run, but
 * only while the dialog is at least STARTED. A newer value cancels a run that has not finished.
 */
package app.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

// 声音设置状态变化监听
internal class CollectHeaderStateJob(
    private val dialog: VoiceSettingsDialog
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        dialog.vm.voiceSettingFlow.flowWithLifecycle(dialog.lifecycle, Lifecycle.State.STARTED)
            .collectLatest(VolumeChangeCollector(dialog)::run)
    }
}
