/*
 * Runs as the body of a flow transform, and mode picks the branch. Mode 0 loads the first-level
 * filter classes once and chooses the selected class. Any other mode keeps reloading voices
 * whenever the filter settings or the selected voice id change.
 */
package app.viewmodel

import app.account2.AppPrefs
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.update

class VoiceListLoader(
    private val viewModel: VoiceListViewModel,
    private val mode: Int
) {

    @OptIn(ExperimentalCoroutinesApi::class)
    suspend operator fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        if (mode == 0) {
            delay(200)
            val classes = viewModel.filterRepository.loadFirstFilters()
            // An empty list leaves the filter state unchanged but is still emitted below.
            if (classes.isNotEmpty()) {
                val lastFirst = AppPrefs.lastFilterFirstClass
                // The saved name is used when it matches a loaded class, otherwise the first class
                // is. For example, saved "B" with classes [A, B] selects B, while saved "C"
                // selects A.
                viewModel.filterSettingState.update { current ->
                    val target = if (lastFirst.isNotBlank()) {
                        classes.firstOrNull { it.name == lastFirst } ?: classes.first()
                    } else classes.first()
                    current.copy(firstClass = target)
                }
            }
            collector.emit(classes)
            return
        }

        val combined = combine(viewModel.filterSettingState, viewModel.selectedVoice.map { it?.voice_id }) { filter, voiceId ->
            filter to voiceId
        }
        // mapLatest cancels a voice load still running when a new filter and id pair arrives, so
        // only the newest pair's result reaches the collector.
        combined.mapLatest { viewModel.loadVoices(it) }.collect(collector)
    }
}
