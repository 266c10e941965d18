/*
 * Maps each event code to one UI reaction. Code 11 shows a network-error toast and codes 2 and 7
 * show a failure toast. Code 1 finishes the activity with a success toast, and codes 3 and 8 show
 * a confirm dialog. Codes 9 and 4 show retry dialogs, and code 20 opens login. Unlisted codes do
 * nothing. The retry dialogs hand control back to the view model through RetryDialogCallback.
 */
package app.purchase2

import app.banner.MessageDialog
import config.AppConfig
import purchase.ui.ConfirmPurchaseDialog
import com.melvaria.android.user.activity.LoginActivity as LoginLauncher
import app.util.AppHelpers
import app.voice2.CommonUtils
import com.melvaria.android.purchase.WelfareActivity
import com.melvaria.common.R

/**
 * 根据 PurchaseViewModel 的 eventFlow 发出的 code 更新 UI
 */
class PurchaseResultHandler(
    private val activity: WelfareActivity,
    private val viewModel: PurchaseViewModel
) : suspend (Int) -> Unit {

    override suspend fun invoke(code: Int) {
        when (code) {

            11 -> AppHelpers.showToast(R.string.error_network)

            1 -> {
                activity.finish()
                AppHelpers.showToast(com.melvaria.android.purchase.R.string.purchase_success)
            }

            2 -> AppHelpers.showToast(com.melvaria.android.purchase.R.string.purchase_failed)
            7 -> AppHelpers.showToast(com.melvaria.android.purchase.R.string.purchase_failed)

            // Codes 3 and 8 show the same dialog and differ only in isGoogleOrder, which is true
            // for 3 and false for 8.
            3 -> ConfirmPurchaseDialog().apply {
                isGoogleOrder = true
            }.show(activity.supportFragmentManager)

            8 -> ConfirmPurchaseDialog().apply {
                isGoogleOrder = false
            }.show(activity.supportFragmentManager)

            // Mode 1 makes the retry button call finishPurchase(false). Code 4 below uses mode 0,
            // which calls finishPurchase(true).
            9 -> MessageDialog()
                .apply { resetContent(R.string.error_network) }
                .apply { positiveRes = R.string.try_again; onPositive = RetryDialogCallback(viewModel, 1) }
                .show(activity.supportFragmentManager)

            4 -> MessageDialog()
                .apply { resetContent(com.melvaria.android.purchase.R.string.purchase_confirm_failed) }
                .apply { positiveRes = com.melvaria.common.R.string.try_again; onPositive = RetryDialogCallback(viewModel, 0) }
                .show(activity.supportFragmentManager)

            20 -> {
                CommonUtils.getConfig() as AppConfig
                LoginLauncher.start(activity)
            }
        }
    }
}
