package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.util.CoroutineUtils as CoroutineHelper

class StabilityCollector(private val owner: VoiceSettingParameterFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) { collect() }
    suspend fun collect() {
        val viewModel = owner.viewModel
        val flow = viewModel.pages
        val lifecycle = owner.lifecycle
        // Values from pages go through flowWithLifecycle with this lifecycle and STARTED before reaching the
        // slider.
        val stateFlow = flow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
        CoroutineHelper.collectFlow(stateFlow, StabilitySliderUpdater(owner)::update)
    }
}
