/*
 * Combines playback info, keyboard inset and user parameter state into a single stream of triples,
 * and renders each triple through ConvertStateUpdate.
 */
package app.ui

import app.convert.ConvertState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

class VoiceSettingsCollector(private val fragment: VoiceoverFragment) {

        suspend fun invoke() {
            val vm: MainViewModel = fragment.viewModel
            // PlaybackStateMapper(1) must yield a Pair of ConvertState and Int, because the second
            // combine casts the pair into the triple.
            val settingsFlow = vm.playbackInfo.combine(vm.keyboardInset, PlaybackStateMapper(1))
                .combine(vm.userParamState) { pair, user -> (pair as Pair<*, *>).let { Triple(it.first as ConvertState, it.second as Int, user) } }
            val stateUpdate = ConvertStateUpdate(fragment)
            settingsFlow.collectLatest(stateUpdate::invoke)
        }
}
