package app.ui

import app.account2.AccountManager
import app.account2.RegisterSuccessLambda
import app.purchase.RegionGate
import com.melvaria.android.ui.main.MainActivity
import kotlinx.coroutines.CoroutineScope

/**
 * After a sign-up (AccountManager's Unit event), RegisterSuccessLambda hands RegionGate's register-success
 * package to the welfare page's view model, and the queue opens that page (GuideShowAction kind 1).
 */
class RegisterSuccessCollector(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Read here so the flow is filled before the first sign-up.
        val offer = RegionGate.registerFlow
        AccountManager.eventChannel.collect { event ->
            if (event == Unit) {
                RegisterSuccessLambda().invoke(offer.value)
                if (AccountManager.userFlow.value != null) activity.fragmentQueue.enqueue(GuideShowAction(activity, 1))
            }
        }
    }
}
