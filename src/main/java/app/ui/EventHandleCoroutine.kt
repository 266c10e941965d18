package app.ui

import androidx.lifecycle.viewModelScope
import transform.toSettingsBean
import voice.VoiceTypeSet
import kotlinx.coroutines.launch

class EventHandleCoroutine(private val fragment: VoiceoverFragment) : suspend (ViewEvent) -> Unit {
    override suspend fun invoke(event: ViewEvent) {
        // The BGM page's row opens the picker over the voice-setting dialog, whose view model it shares.
        if (event is ReloadRequest) fragment.childFragmentManager.fragments.filterIsInstance<VoiceSettingDialog>().forEach { it.childFragmentManager.beginTransaction().add(it.binding.container.id, SelectBgmFragment()).addToBackStack(null).commit() }
        // Any other event type is ignored.
        if (event !is SaveParameterEvent) return
        (fragment.viewModel as MainViewModel).let { viewModel ->
            val parameter = event.newParameter
            // The final flag is true only when the parameter's plan is in VoiceTypeSet.types.
            viewModel.viewModelScope.launch { saveRecord(
                true, toSettingsBean(
                    parameter
                ), parameter.plan in VoiceTypeSet.types
            ) }
        }
    }
}
