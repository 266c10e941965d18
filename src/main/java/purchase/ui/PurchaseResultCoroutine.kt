/*
 * Turns each integer event code from the view model into a reaction on ValueAddedDialog. The
 * reaction is either a success report followed by dismissal, a short message, a confirmation or
 * retry dialog, or a welcome dialog. Codes that do not appear in the when are ignored.
 */
package purchase.ui

import com.google.android.play.core.appupdate.b_2
import com.melvaria.android.purchase.R
import config.AppConfig
import app.voice2.CommonUtils
import app.banner.MessageDialog
import app.util.AppHelpers
import app.dialog.WelcomeDialog

class PurchaseResultCoroutine(private val fragment: ValueAddedDialog) : suspend (Int) -> Unit {

	// Reacts to the purchase event codes emitted by the view model
	override suspend fun invoke(step: Int) {
		when (step) {
			1 -> {
				// getOrNull gives null for an out-of-range selectedIndex, such as -1. In that case
				// no event is sent, but the dialog is still dismissed and the success message is
				// still shown.
				val s = fragment.skuAdapter.items?.getOrNull(fragment.skuAdapter.selectedIndex)

				s?.skuInfo?.let { skuDetail ->
					b_2.p("buy_added_success",
						"sku_id" to skuDetail.sku,
						"from" to when (fragment.inputForm) {
							3 -> "单人配音使用付费声音弹窗进入"
							8 -> "多人配音使用付费声音弹窗进入"
							5 -> "克隆模块进入"
							2 -> "个人中心进入"
							4 -> "字符不足进入"
							else -> fragment.inputForm
						}
					)
				}
				fragment.dismiss()
				AppHelpers.showStringResource(R.string.purchase_success)
			}

			// Codes 2 and 7 share the same failure message.
			2, 7 -> {
				AppHelpers.showStringResource(R.string.purchase_failed)
			}

			// Codes 3 and 8 show the same dialog and differ only in isGoogleOrder.
			3 -> {
				fragment.viewModel
				ConfirmPurchaseDialog().apply {
					isGoogleOrder = true
				}.show(fragment.childFragmentManager)
			}

			8 -> {
				fragment.viewModel
				ConfirmPurchaseDialog().apply {
					isGoogleOrder = false
				}.show(fragment.childFragmentManager)
			}

			9 -> {
				MessageDialog().apply {
					titleRes = com.melvaria.common.R.string.error_network
					content = ""
					canceledOnTouchOutside = false
					positiveRes = com.melvaria.common.R.string.try_again
					// Retry here uses ActionLambda2 with 4, while the dialog for code 4 passes 3.
					onPositive = ActionLambda2(fragment, 4)
				}.show(fragment.childFragmentManager)
			}

			4 -> {
				MessageDialog().apply {
					titleRes = R.string.purchase_confirm_failed
					content = ""
					canceledOnTouchOutside = false
					positiveRes = com.melvaria.common.R.string.try_again
					onPositive = ActionLambda2(fragment, 3)
				}.show(fragment.childFragmentManager)
			}

			11 -> AppHelpers.showStringResource(com.melvaria.common.R.string.error_network)

			12 -> {
				val message = fragment.getString(R.string.tip_duplicate_subscribe)
				AppHelpers.showTextDefault(message)
			}
			20 -> {
				CommonUtils.config() as AppConfig
				WelcomeDialog().show(fragment.childFragmentManager)
			}
		}
	}
}
