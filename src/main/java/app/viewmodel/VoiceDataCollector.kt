/*
 * Calls the fragment's render with the latest voice list and filter tabs together.
 */
package app.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull

internal class VoiceDataCollector(
    private val fragment: SelectVoiceFragment
) {
    suspend fun collect() {
        val voices = fragment.viewModel.voices
            .flowWithLifecycle(fragment.lifecycle, Lifecycle.State.STARTED)
            .filterNotNull()
        // Tab emissions with an unchanged key are dropped. Only the voices flow pauses below
        // STARTED and skips nulls.
        val filterTabs = fragment.viewModel.filterTabs.distinctUntilChangedBy { it.key }
        // combine waits until both flows have emitted once, then calls render again whenever
        // either one emits.
        combine(voices, filterTabs) { voiceList, tabs -> fragment.render(voiceList, tabs) }.collect()
    }
}
