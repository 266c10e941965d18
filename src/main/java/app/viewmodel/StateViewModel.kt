package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.map
import app.util.CoroutineUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The voice settings dialog's view model under the name the dialog and its collectors use. */
typealias VoiceSettingsViewModel = StateViewModel

class StateViewModel : ViewModel() {
    var active = false

    val state = MutableStateFlow(AppServices.getFirstService())

    val readOnlyState = state.asStateFlow()

    /**
     * Speed, pitch and voice volume, each read from the same readOnlyState.
     */
    val loadingFlow = readOnlyState.map { it.speed }

    val errorFlow = readOnlyState.map { it.pitch }

    val voiceSettingFlow = readOnlyState.map { it.voiceVolume }

    /**
     * BGM volume (0), stability (1), similarity (2) and exaggeration (3): they share readOnlyState
     * and this view model, differing only in 0 to 3; null hides the row.
     */
    @Suppress("UNCHECKED_CAST")
    val bgmVolumeFlow = SwitchingFlow(readOnlyState, this, 0) as kotlinx.coroutines.flow.Flow<Int?>

    val stabilityFlow = SwitchingFlow(readOnlyState, this, 1)

    val similarityFlow = SwitchingFlow(readOnlyState, this, 2)

    val dismissAction = SwitchingFlow(readOnlyState, this, 3)

    var started = true

    fun runInScope(block: (Any?) -> Any?) {
        // The block runs inside StateUpdateLambda together with this view model.
        @Suppress("UNCHECKED_CAST")
        val lambda = StateUpdateLambda(this, block as (VoiceSettingsBean) -> VoiceSettingsBean)
        CoroutineUtils.launch(viewModelScope, null, 0, { lambda(this) }, 3)
    }
}
