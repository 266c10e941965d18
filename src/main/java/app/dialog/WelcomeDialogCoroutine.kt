/*
 * Guest-login flow run by startGuestLogin on the WelcomeDialog. It writes an int to the account
 * preferences, then dismisses at once if AccountManager.isCurrentEmail is true. Otherwise it shows
 * the loading dialog and awaits loginVisitor. A first pair value of 0 dismisses the dialog. Any
 * other value hides the loading dialog and the welcome content, then shows a non-cancelable retry
 * MessageDialog whose close and try-again actions route back through WelcomeDialogClickListener.
 */
package app.dialog

import android.content.SharedPreferences
import android.view.View
import app.account2.AccountManager
import app.account2.Analytics
import app.banner.MessageDialog
import com.melvaria.common.R

suspend fun WelcomeDialog.WelcomeDialogCoroutine() {
    val preferences = Analytics
        .getInstance()
        .accountPreference()
    preferences.putInt(25, "INT_GUEST_DIALOG_POP_VERSION")
    (preferences.editor as SharedPreferences.Editor).apply()

    if (AccountManager.isCurrentEmail()) {
        dismiss()

        return
    }

    errorDialogHelper.showFromFragment(this@WelcomeDialogCoroutine)

    // The loading dialog stays up while loginVisitor runs, and the TYPE_FAILURE completion
    // listener also dismisses it after the 0 branch.
    val pair = AccountManager.loginVisitor()

    when {
        (pair.first as Number).toInt() == 0 -> {
            dismiss()
        }
        else -> {
            errorDialogHelper.dismiss(requireContext())
            // The welcome content is hidden instead of dismissed because the retry dialog is shown
            // on this fragment's childFragmentManager, which needs the host fragment to remain.
            binding.root.visibility = View.INVISIBLE

            // Offer a retry when the guest login failed
            MessageDialog()
                .also {
                    it.windowAnimated = false
                    // The inner dialog may still be null at this point, so the non-cancelable
                    // flags are set both as fields and, when present, directly on it.
                    val messageDialog = it.dialog
                    it.cancelable = false
                    it.canceledOnTouchOutside = false
                    if (messageDialog != null) {
                        messageDialog.setCancelable(false)
                        messageDialog.setCanceledOnTouchOutside(false)
                    }
                    it.titleRes = R.string.title_dialog_try_again
                    it.title = ""
                    it.titleFakeBold = false
                    it.onClose = WelcomeDialogClickListener(this, WelcomeDialogClickListener.TYPE_CLOSE)
                    it.positiveRes = R.string.try_again
                    it.onPositive = WelcomeDialogClickListener(this, WelcomeDialogClickListener.TYPE_TRY)
                }
                .show(childFragmentManager)
        }
    }
}
