package app.ui

import com.melvaria.android.ui.main.MainActivity
import app.util.CoroutineUtils

class MainActivityFlowLambda2(val activity: MainActivity) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        val authFlow = activity.controller.pendingActions.events
        // Each pending action of the controller is handed to AppUpdateCheckLambda for handling.
        CoroutineUtils.collectFlow(authFlow, AppUpdateCheckLambda(activity))
    }

}
