/*
 * Draws each bind-account state onto the activity's views, as a suspend callback that takes each
 * new state. Each call first records the state on the activity, where the click listeners read it
 * to decide what a tap does. It then hides both error hints and sets the text, visibility and
 * enabled flag for the matching state. A state that matches no branch only has its hints hidden.
 */
package account.ui

import android.view.View
import app.account.BindAccountDoneState
import app.account.BindAccountEmailInputState
import app.account.BindAccountState
import app.account.EmailBindConfirm
import app.account.PasswordEnter
import com.melvaria.android.user.R
import com.melvaria.android.user.activity.BindAccountActivity
import com.melvaria.android.user.databinding.ActivityBindAccountBinding
import com.melvaria.common.reposity.net.bean.AuthProvider

class BindAccountStateCollector(
    private val activity: BindAccountActivity
) : suspend (BindAccountState) -> Unit {
    /**
     * Read from the activity and cast on every access, so it throws if the activity holds a
     * different binding type.
     */
    private val binding: ActivityBindAccountBinding
        get() = activity.binding as ActivityBindAccountBinding

    override suspend fun invoke(state: BindAccountState) {
        activity.uiState = state
        // Errors left by a previous step are cleared on every state change before the views are
        // redrawn.
        binding.tvEmailErrorHint.visibility = View.GONE
        binding.tvPwdErrorHint.visibility = View.GONE
        if (state is BindAccountEmailInputState) {
            binding.tvDescBindAccount.setText(R.string.desc_bind_account_enter_email)
            // Every branch sets the visibility of all inputs and the change-email button, since
            // views keep whatever the previous state left them with.
            binding.edtEmail.visibility = View.VISIBLE
            // The field is cleared before its text is read back below, so the Next button is
            // enabled here only if the text is non-empty.
            binding.edtEmail.setText(null as CharSequence?)
            binding.tvEmail.visibility = View.GONE
            binding.edtPwd.visibility = View.GONE
            binding.btnBind.setText(com.melvaria.common.R.string.next)
            val emailText: CharSequence? = binding.edtEmail.text
            binding.btnBind.isEnabled = !emailText.isNullOrEmpty()
            binding.btnChangeEmail.visibility = View.GONE
        } else if (state is BindAccountDoneState) {
            // When the activity's authProvider is null, the message falls back to the Google
            // provider's value.
            val providerName = activity.authProvider?.value ?: AuthProvider.Google.value
            binding.tvDescBindAccount.text =
                activity.getString(R.string.desc_bind_account_email_binded, providerName)
            binding.edtEmail.visibility = View.GONE
            binding.tvEmail.visibility = View.GONE
            binding.edtPwd.visibility = View.GONE
            binding.btnBind.setText(R.string.text_bind_another_account)
            binding.btnBind.isEnabled = true
            binding.btnChangeEmail.visibility = View.GONE
        } else if (state is EmailBindConfirm) {
            binding.tvDescBindAccount.setText(R.string.desc_bind_account_email_registered)
            binding.edtEmail.visibility = View.GONE
            binding.tvEmail.visibility = View.VISIBLE
            // The registered email is shown read-only, and the change-email button offers to bind
            // another account instead.
            binding.tvEmail.text = state.email
            binding.edtPwd.visibility = View.GONE
            binding.btnBind.setText(R.string.text_bind_account)
            binding.btnBind.isEnabled = true
            binding.btnChangeEmail.visibility = View.VISIBLE
            binding.btnChangeEmail.setText(R.string.text_bind_another_account)
        } else if (state is PasswordEnter) {
            // isEmailRegistered picks confirm-password versus set-password text, and Next versus
            // create-and-bind for the button.
            binding.tvDescBindAccount.setText(
                if (state.isEmailRegistered) R.string.desc_bind_account_ensure_pwd else R.string.desc_bind_account_set_pwd
            )
            binding.edtEmail.visibility = View.GONE
            binding.tvEmail.visibility = View.VISIBLE
            binding.tvEmail.text = state.email
            binding.edtPwd.visibility = View.VISIBLE
            // The password field is cleared on entering this state, so, as with email, the button
            // below starts out disabled.
            binding.edtPwd.setText(null as CharSequence?)
            binding.btnBind.setText(
                if (state.isEmailRegistered) com.melvaria.common.R.string.next else R.string.text_create_and_bind_account
            )
            val pwdText: CharSequence? = binding.edtPwd.text
            binding.btnBind.isEnabled = !pwdText.isNullOrEmpty()
            binding.btnChangeEmail.visibility = View.VISIBLE
            binding.btnChangeEmail.setText(R.string.text_bind_another_account)
        }
    }
}
