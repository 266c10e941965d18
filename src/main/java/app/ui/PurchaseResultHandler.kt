/*
 * Turns a purchase result code into UI feedback for a VoiceoverFragment: messages through
 * AppHelpers, MessageDialog prompts, closing the purchase dialog, or opening login. Codes 5 and 6,
 * and any value not listed, do nothing.
 */
package app.ui

import app.banner.MessageDialog
import app.ixnenex.CloneErrorLambda
import com.melvaria.android.user.activity.LoginActivity
import app.util.AppHelpers
import com.melvaria.android.purchase.R

fun handlePurchaseResult(owner: VoiceoverFragment, code: Int) {
    when (code) {
        // On success, the open purchase dialog, if there is one, is closed before the success text
        // is shown.
        1 -> {
            owner.purchaseDialog?.dismiss()
            AppHelpers.showStringResource(R.string.purchase_success)
        }
        2 -> AppHelpers.showStringResource(R.string.purchase_failed)
        // Codes 3 and 8 show the same texts but differ in the positive action
        // (VoiceoverActionLambda kind 0 versus kind 1) and in their dismiss helpers.
        3 -> MessageDialog().apply {
            titleRes = R.string.purchase_confirm_title
            title = ""
            titleFakeBold = false
            contentRes = R.string.purchase_confirm_content
            positiveRes = R.string.purchase_confirm_positive
            onPositive = VoiceoverActionLambda(owner, 0)
            negativeRes = R.string.purchase_confirm_negative
            onNegative = { UiCallbacks.dismissOnCancel(it) }
            onClose = { UiCallbacks.dismissOnClose(it) }
            show(owner.requireActivity().supportFragmentManager)
        }
        // Codes 4 and 9 share one retry dialog, shown in the fragment's child manager instead of
        // the activity's, and CloneErrorLambda receives the code itself.
        4, 9 -> MessageDialog().apply {
            titleRes = R.string.purchase_confirm_failed
            title = ""
            titleFakeBold = false
            positiveRes = com.melvaria.common.R.string.try_again
            onPositive = CloneErrorLambda(owner, code)
            show(owner.childFragmentManager)
        }
        5 -> {}
        6 -> {}
        7 -> AppHelpers.showStringResource(R.string.purchase_failed)
        8 -> MessageDialog().apply {
            titleRes = R.string.purchase_confirm_title
            title = ""
            titleFakeBold = false
            contentRes = R.string.purchase_confirm_content
            positiveRes = R.string.purchase_confirm_positive
            onPositive = VoiceoverActionLambda(owner, 1)
            negativeRes = R.string.purchase_confirm_negative
            onNegative = { UiCallbacks.dismissOnCancelAlt(it) }
            onClose = { UiCallbacks.dismissOnCloseAlt(it) }
            show(owner.requireActivity().supportFragmentManager)
        }
        // Closes the purchase dialog without showing any message.
        10 -> owner.purchaseDialog?.dismiss()
        11 -> AppHelpers.showStringResource(com.melvaria.common.R.string.error_network)
        12 -> AppHelpers.showTextDefault(owner.getString(R.string.tip_duplicate_subscribe))
        // Code 20 sends the user to LoginActivity.
        20 -> LoginActivity.start(owner.requireContext())
        else -> {}
    }
}
