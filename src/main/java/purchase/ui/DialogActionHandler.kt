/*
 * Serves as the button callback for a confirm-purchase message dialog. Action 0 confirms through
 * the dialog's view model, and any other value cancels; both pass dialog.isGoogleOrder.
 */
package purchase.ui

import app.banner.MessageDialog

class DialogActionHandler(
    private val dialog: ConfirmPurchaseDialog,
    private val actionType: Int,
) : (MessageDialog) -> Unit {

    /**
     * When resultHolder holds no view model, the safe call skips confirm or cancel but the message
     * dialog is still dismissed.
     */
    private fun handleDialogAction(messageDialog: MessageDialog) {
        when (actionType) {
            0 -> {
                ((dialog
                    .resultHolder
                    .value as ConfirmPurchaseDialog.ConfirmPurchaseDialogViewModel?)
                    ?.confirm(dialog.isGoogleOrder))
                messageDialog.dismissDialog(false, false)
            }

            1 -> {
                ((dialog
                    .resultHolder
                    .value as ConfirmPurchaseDialog.ConfirmPurchaseDialogViewModel?)
                    ?.cancel(dialog.isGoogleOrder))
                messageDialog.dismissDialog(false, false)
            }

            else -> {
                ((dialog
                    .resultHolder
                    .value as ConfirmPurchaseDialog.ConfirmPurchaseDialogViewModel?)
                    ?.cancel(dialog.isGoogleOrder))
                messageDialog.dismissDialog(false, false)
            }
        }
    }

    override fun invoke(dialog: MessageDialog) {
        handleDialogAction(dialog)
    }
}
