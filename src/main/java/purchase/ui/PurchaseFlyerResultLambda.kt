/*
 * Turns an integer purchase result code into feedback on the flyer fragment. Plain success or
 * failure shows a toast, codes 3 and 8 open a ConfirmPurchaseDialog, and codes 4 and 9 open a
 * retry MessageDialog whose button runs a PurchaseActionLambda. Code 20 shows a WelcomeDialog. All
 * dialogs are shown on the fragment's childFragmentManager, and any code the when does not list
 * does nothing.
 */
package purchase.ui

import com.google.android.play.core.appupdate.b_2
import com.melvaria.android.purchase.R
import app.voice2.CommonUtils
import app.banner.MessageDialog
import app.util.showStringResource as shortToast
import app.util.showToast
import app.dialog.WelcomeDialog

class PurchaseFlyerResultLambda(private val fragment: PurchaseFlyerFragment) {
    suspend operator fun invoke(position: Int) {
        when (position) {
            1 -> {
                val adapterObj = fragment.adapter
                // getOrNull stops a null skus list or an out-of-range selectedPosition from
                // throwing. In that case only the sku_id event is skipped, and the toast and close
                // still run.
                val currentSku = adapterObj.skus?.getOrNull(adapterObj.selectedPosition)
                val skuItem = currentSku?.sku?.skuInfo
                if (skuItem != null) {
                    b_2.p("Publicity_Buy_success", "sku_id" to skuItem.sku)
                }
                shortToast(R.string.purchase_success)
                // Closes the page by simulating a tap on the close button, so the button's own
                // click handler does the closing.
                fragment.getBinding().ivClose.performClick()
            }
            2 -> {
                shortToast(R.string.purchase_failed)
            }
            3 -> {
                // Codes 3 and 8 show the same state dialog and differ only in isGoogleOrder.
                val dialog = ConfirmPurchaseDialog()
                dialog.isGoogleOrder = true
                dialog.show(fragment.childFragmentManager)
            }
            4 -> {
                val dialog = MessageDialog()
                dialog.contentRes = R.string.purchase_confirm_failed
                dialog.content = ""
                dialog.cancelable = false
                dialog.positiveRes = com.melvaria.common.R.string.try_again
                // Non-cancelable, with a try-again button that runs PurchaseActionLambda with 5.
                // The code 9 dialog below is built the same way but passes 6.
                dialog.onPositive = PurchaseActionLambda(fragment, 5)
                dialog.show(fragment.childFragmentManager)
            }
            7 -> {
                shortToast(R.string.purchase_failed)
            }
            8 -> {
                val dialog = ConfirmPurchaseDialog()
                dialog.isGoogleOrder = false
                dialog.show(fragment.childFragmentManager)
            }
            9 -> {
                val dialog = MessageDialog()
                dialog.contentRes = com.melvaria.common.R.string.error_network
                dialog.content = ""
                dialog.cancelable = false
                dialog.positiveRes = com.melvaria.common.R.string.try_again
                dialog.onPositive = PurchaseActionLambda(fragment, 6)
                dialog.show(fragment.childFragmentManager)
            }
            11 -> {
                shortToast(com.melvaria.common.R.string.error_network)
            }
            12 -> {
                showToast(
                    fragment.getString(R.string.tip_duplicate_subscribe)
                )
            }
            20 -> {
                CommonUtils.getService()
                WelcomeDialog().show(fragment.childFragmentManager)
            }
        }
    }
}
