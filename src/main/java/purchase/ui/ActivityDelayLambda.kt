package purchase.ui

import com.melvaria.android.purchase.recharge.ui.PurchaseActivity
import kotlinx.coroutines.delay

/**
 * With true, shows the loading at once. With false, waits 500 ms and then dismisses it.
 */
suspend fun activityDelay(flag: Boolean, activity: PurchaseActivity) {
    if (flag) {
        activity.contextHelper.show(activity)
    } else {
        delay(500)
        with(activity) { activity.attachContext() }
    }
}
