/*
 * Maps integer state codes to UI reactions on the purchase fragment: dialogs shown through its
 * child fragment manager, string-resource messages, or a back-button click. Codes not listed in
 * the when have no effect.
 */
package purchase.ui

import app.banner.MessageDialog
import app.dialog.WelcomeDialog
import app.util.AppHelpers
import app.voice2.CommonUtils
import com.melvaria.android.purchase.R

/**
 * Reacts to the state codes emitted by the purchase view model.
 */
internal class PurchaseStateLambda(private val fragment: PurchaseFragment) {
    operator fun invoke(state: Int) {
        when (state) {
            // Codes 3 and 8 both open ConfirmPurchaseDialog and differ only in isGoogleOrder,
            // which is true for 3 and false for 8.
            3 -> {
                fragment.run {
                    val dialog = ConfirmPurchaseDialog()
                    dialog.isGoogleOrder = true
                    dialog.show(childFragmentManager)
                }
            }

            8 -> {
                fragment.run {
                    val dialog = ConfirmPurchaseDialog()
                    dialog.isGoogleOrder = false
                    dialog.show(childFragmentManager)
                }
            }

            // The success message is shown first, then a programmatic click fires the header back
            // button's own click handler.
            1 -> {
                AppHelpers.showStringResource(R.string.purchase_success)
                val ivBack = fragment.binding.includeHead.ivBack
                ivBack.performClick()
            }

            // Codes 4 and 9 build the same MessageDialog with negativeRes -1 and empty content.
            // They differ only in the message resource and in the ActionLambda code, 4 or 5, given
            // to the try-again button.
            4 -> {
                fragment.run {
                    val dialog = MessageDialog()
                    dialog.contentRes = R.string.purchase_confirm_failed
                    dialog.content = ""
                    dialog.negativeRes = -1
                    dialog.positiveRes = com.melvaria.common.R.string.try_again
                    dialog.onPositive = ActionLambda(this, 4)
                    dialog.show(childFragmentManager)
                }
            }

            2,
            7 -> {
                AppHelpers.showStringResource(R.string.purchase_failed)
            }

            9 ->
                fragment.run {
                    val dialog = MessageDialog()
                    dialog.contentRes = com.melvaria.common.R.string.error_network
                    dialog.content = ""
                    dialog.negativeRes = -1
                    dialog.positiveRes = com.melvaria.common.R.string.try_again
                    dialog.onPositive = ActionLambda(this, 5)
                    dialog.show(childFragmentManager)
                }

            12 -> fragment.run {

                // The text is resolved from the fragment's resources and passed to showTextDefault
                // with null and 14 as its other arguments.
                val s = getString(R.string.tip_duplicate_subscribe)
                AppHelpers.showTextDefault(s, null, 14)
            }

            11 ->
                AppHelpers.showStringResource(com.melvaria.common.R.string.error_network)

            20 -> fragment.run {
                CommonUtils.route
                WelcomeDialog().show(childFragmentManager)
            }
        }
    }
}
