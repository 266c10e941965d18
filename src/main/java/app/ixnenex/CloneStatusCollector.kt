/*
 * Turns each (code, payload) pair from the view model's message events into something the user
 * sees. Codes 1 and 3 show error text, 4 shows a network error, 2 opens a purchase screen and 5
 * opens a recharge dialog.
 */
package app.ixnenex

import app.util.AppHelpers
import app.voice2.CommonUtils
import com.google.android.play.core.appupdate.b_2
import com.melvaria.android.R
import com.melvaria.android.ui.ixnenex.AddIxneNexActivity
import com.melvaria.common.R as CommonR

class CloneStatusCollector(
    private val activity: AddIxneNexActivity
) : suspend (Pair<Int, Any?>) -> Unit {

    override suspend fun invoke(status: Pair<Int, Any?>) {
        val code = status.first
        status.second
        // Codes outside 1 to 5 match no branch and do nothing.
        when (code) {
            1 -> {
                val msg = activity.getString(R.string.error_clone_failed)
                AppHelpers.showTextDefault(msg, null, 14)
            }
            2 -> {
                AppHelpers.startPurchase(CommonUtils.route, activity, 3)
            }
            // AudioSaveLambda emits code 3 when a recorded take is rejected, so that case ends in
            // this hint_error toast.
            3 -> {
                val msg = activity.getString(R.string.hint_error)
                AppHelpers.showTextDefault(msg, null, 14)
            }
            4 -> {
                AppHelpers.showStringResource(CommonR.string.error_network)
            }
            5 -> {
                b_2.o("Cloning_Buy_Record")
                AppHelpers.showRechargeDialog(
                    CommonUtils.route,
                    activity,
                    5,
                    "PURCHASE_PREFER_BENEFIT_CLONE",
                    null,
                    20
                )
            }
        }
    }
}
