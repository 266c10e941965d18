/*
 * Leaves the splash screen after a fixed two-second wait, with the region check and a user state
 * sync running alongside it. If the region result isn't ready by then, or the check failed,
 * getCompleted throws, runCatching yields null, and the app opens MainActivity.
 */
package app.splash

import android.content.Intent
import app.account2.AccountManager
import app.purchase.RegionGate
import com.melvaria.android.ui.SplashActivity
import com.melvaria.android.ui.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun CoroutineScope.routeFromSplash(activity: SplashActivity) {
    val regionGate = async { RegionGate.isChinaRegion() }
    launch { AccountManager.syncUserState(fetchVip = true) }
    delay(2000L)
    val isChina = runCatching {
        regionGate.getCompleted()
    }.getOrNull()

    if (isChina == true) {
        RegionGate.showRegionBlockedDialog(activity)
    } else {
        activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.finish()
    }
}
