/*
 * Passes every event from the activity controller's userParameterRepo to one TtsStateHandler built
 * for that activity, suspending until the flow completes or the coroutine is cancelled.
 */
package app.ui

import com.melvaria.android.ui.main.MainActivity

class MainActivityFlowLambda(
    private val activity: MainActivity
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Run as a coroutine block, it ignores the scope argument and delegates to run.
     */
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) { run() }
    suspend fun run() {
        val controller = activity.controller
        val flow = controller.userParameterRepo.events
        val action = TtsStateHandler(activity)
        // Collects directly rather than through CoroutineUtils.collectWhileStarted.
        flow.collect { action(it) }
    }
}
