package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.util.CoroutineUtils

class LifecycleStateLambda(
    private val owner: HostFragment
) {
    suspend fun run() {
        // The cast throws ClassCastException when the fragment's view model is not a
        // StateViewModel. The emotion list of the plan refills the page.
        val stateFlow = (owner.getViewModel() as StateViewModel).pageFlowAlt
        val lifecycle = owner.lifecycle
        val lifecycleFlow = stateFlow.flowWithLifecycle(
            lifecycle,
            Lifecycle.State.STARTED
        )
        CoroutineUtils.collectWhileStarted(lifecycleFlow, owner::updateList)
    }
}
