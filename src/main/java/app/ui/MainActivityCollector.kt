package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.filterIsInstance
import app.util.CoroutineUtils
import com.melvaria.android.ui.main.MainActivity
import kotlinx.coroutines.CoroutineScope

class MainActivityCollector(private val activity: MainActivity) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) { with(p1) { invoke() } }
    @JvmName("invokeInScope")
    context(scope: CoroutineScope)
    suspend operator fun invoke() {
        with(activity) {
            val flow = controller.eventFlow.filterIsInstance<app.tts.Warn>().flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            // The offer's purchase codes share the flow and are left out. Each warning event reaches
            // TtsWarningHandler, which shows an overlay only for language-detect payloads.
            CoroutineUtils.collectFlow(flow, TtsWarningHandler(this)::invoke)
        }
    }
}
