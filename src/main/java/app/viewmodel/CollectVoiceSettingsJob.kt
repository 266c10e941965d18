/*
 * Feeds the view model's background-music volume flow into BgmVolumeCollector while the dialog is
 * at least STARTED. A newer volume replaces an update that has not finished, so the row always
 * follows the latest value.
 */
package app.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

// 背景音乐音量变化监听
internal class CollectVoiceSettingsJob(
    private val dialog: VoiceSettingsDialog
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        dialog.vm.bgmVolumeFlow.flowWithLifecycle(dialog.lifecycle, Lifecycle.State.STARTED)
            .collectLatest(BgmVolumeCollector(dialog)::collect)
    }
}
