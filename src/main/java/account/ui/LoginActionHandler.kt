package account.ui

import com.melvaria.android.user.activity.LoginActivity
import com.melvaria.android.user.dialog.AgreePrivacyDialog

/** Agreeing in the privacy dialog ticks the policy box and submits the sign-up again. */
class LoginActionHandler(private val activity: LoginActivity) : (AgreePrivacyDialog) -> Unit {
    override fun invoke(dialog: AgreePrivacyDialog) {
        dialog.dismiss()
        activity.binding.cbPolicyTip.isChecked = true
        activity.binding.btnLogin.performClick()
    }
}
