/*
 * Positive-button callback for the retry dialogs. It dismisses the dialog, then calls
 * finishPurchase with true for mode 0 and with false for any other mode.
 */
package app.purchase2

import app.banner.MessageDialog

class RetryDialogCallback(
    private val viewModel: PurchaseViewModel,
    private val mode: Int
) : (MessageDialog) -> Unit {
    override fun invoke(dialog: MessageDialog) {
        when (mode) {
            0 -> {
                dialog.dismiss()
                viewModel.finishPurchase(true)
            }

            else -> {
                dialog.dismiss()
                viewModel.finishPurchase(false)
            }
        }
    }

}
