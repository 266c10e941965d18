package app.ui

import com.melvaria.android.ui.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class MainActivityFlowCollector(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) { run(p1) }
    suspend fun run(scope: CoroutineScope) {
        // Suspends until flowView completes; collectLatest cancels handling of an older value once
        // a newer one arrives.
        activity.controller.voiceRepository.value.flowView.collectLatest {

        }
    }

}
