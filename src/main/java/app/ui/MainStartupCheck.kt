/*
 * Shows RegionGate's blocked dialog over the main activity when it reports the China region, and
 * otherwise does nothing. The scope argument is ignored.
 */
package app.ui

import app.purchase.RegionGate
import com.melvaria.android.ui.main.MainActivity

class MainStartupCheck(private val activity: MainActivity) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) { invoke() }

    suspend fun invoke() {
        if (RegionGate.isChinaRegion()) {
            RegionGate.showRegionBlockedDialog(activity)
        }
    }
}
