package app.ui

import album.ui.AlbumQueryLambda
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

class VoiceSettingsCollector(private val fragment: VoiceoverFragment) {

        suspend fun invoke() {
            val vm: MainViewModel = fragment.vm
            // This builds the Triple that ConvertStateUpdate takes. A change in any source
            // re-emits once all three have a value.
            val settingsFlow = vm.playbackInfo.combine(vm.offerState, PlaybackStateMapper(1))
                .combine(vm.userParamState, AlbumQueryLambda(3))
            val stateUpdate = ConvertStateUpdate(fragment)
            // A newer state cancels an unfinished UI update.
            settingsFlow.collectLatest(stateUpdate::invoke)
        }
}
