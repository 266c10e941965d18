package app.ui

import com.melvaria.android.ui.main.MainActivity

class MainActivityFlowLambda(
    private val activity: MainActivity
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) { run() }
    suspend fun run() {
        val controller = activity.controller
        val flow = controller.state.updates
        val action = androidx.lifecycle.i_2(activity, 1)
        // Collects upstream directly rather than through CoroutineUtils.collectWhileStarted.
        flow.upstream.collect(action)
    }
}
