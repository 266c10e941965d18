/*
 * Dispatches WelcomeDialog actions by selector. Create-account and login each log an event, launch
 * loginLauncher with false or true respectively, and dismiss the dialog. Visitor starts guest
 * login. Failure dismisses the loading dialog once the guest-login job completes, and close
 * dismisses the welcome dialog. Any other selector, such as TYPE_TRY, dismisses the MessageDialog
 * passed in and starts guest login again.
 */
package app.dialog

import app.banner.MessageDialog
import com.google.android.play.core.appupdate.b_2

class WelcomeDialogClickListener(
    private val dialog : WelcomeDialog,
    private val selector : Int
) : (Any?) -> Unit {

    override fun invoke(object1 : Any?) {
        when (selector) {
            TYPE_CREATE_ACCOUNT -> {
                b_2.o("Login_popup_Create_Account")

                dialog.loginLauncher.launch(false)
                dialog.dismiss()
            }
            TYPE_VISITOR -> {
                b_2.o("Login_popup_Visitor")

                WelcomeDialog.startGuestLogin(dialog)
            }
            TYPE_LOGIN -> {
                b_2.o("Login_popup_click_Login")

                dialog.loginLauncher.launch(true)
                dialog.dismiss()
            }
            TYPE_FAILURE -> {
                // Here the argument is the job's completion cause, which is null after a normal
                // finish.
                object1 as Throwable?

                dialog.errorDialogHelper.dismiss(dialog.requireContext())
            }
            TYPE_CLOSE -> {
                object1 as MessageDialog

                dialog.dismiss()
            }
            else -> {
                (object1 as MessageDialog).dismiss()

                // TYPE_TRY lands in this branch, so the retry dialog is closed before a fresh
                // guest-login coroutine starts.
                WelcomeDialog.startGuestLogin(dialog)
            }
        }
    }

    companion object {
        const val TYPE_CREATE_ACCOUNT = 1
        const val TYPE_VISITOR = 2
        const val TYPE_LOGIN = 3
        const val TYPE_FAILURE = 0
        const val TYPE_CLOSE = 4
        const val TYPE_TRY = 5

    }
}
