package purchase.ui

import com.melvaria.android.purchase.recharge.ui.PurchaseActivity
import kotlinx.coroutines.delay

/**
 * With true, detaches at once. With false, waits 500 ms and then attaches.
 */
suspend fun activityDelay(flag: Boolean, activity: PurchaseActivity) {
    if (flag) {
        activity.contextHelper.detach(activity)
    } else {
        delay(500)
        activity.attachContext(activity)
    }
}
