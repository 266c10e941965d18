package app.ui

import androidx.lifecycle.Lifecycle
import app.util.CoroutineUtils as CoroutineHelper
import com.bumptech.glide.d_2

class StabilityCollector(private val owner: VoiceSettingParameterFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) { collect() }
    suspend fun collect() {
        val viewModel = owner.viewModel
        val flow = viewModel.pages
        val lifecycle = owner.lifecycle
        // Values from pages go through d_2.k with this lifecycle and STARTED before reaching the
        // slider.
        val stateFlow = d_2.k(flow, lifecycle, Lifecycle.State.STARTED)
        CoroutineHelper.collectFlow(stateFlow, StabilitySliderUpdater(owner)::update)
    }
}
