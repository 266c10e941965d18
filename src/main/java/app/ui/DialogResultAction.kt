/*
 * Handles a MessageDialog result according to kind: kind 0 first opens the recharge dialog from
 * the dialog's activity, and every kind then dismisses the dialog and finishes the current
 * FragmentQueue step.
 */
package app.ui

import app.banner.MessageDialog
import app.util.AppHelpers
import app.voice2.CommonUtils
import com.melvaria.base.util.FragmentQueue

class DialogResultAction(
    private val queue: FragmentQueue,
    private val kind: Int,
) : (MessageDialog) -> Unit {
    override fun invoke(dialog: MessageDialog) = onDialogResult(dialog)

    private fun onDialogResult(dialog: MessageDialog) {
        when (kind) {
            0 -> {
                // requireActivity throws once the dialog is detached, so this call has to come
                // before dismiss.
                AppHelpers.showRechargeDialog(
                    CommonUtils.route,
                    dialog.requireActivity(),
                    4, "PURCHASE_PREFER_BENEFIT_CHAR", null, 20
                )
                dialog.dismiss()
                queue.finishCurrent()
            }
            else -> {
                dialog.dismiss()
                queue.finishCurrent()
            }
        }
    }
}
