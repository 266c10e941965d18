/*
 * Runs the bind button's action for the activity's current UI state. Email input and password
 * entry each read their field and, if it is non-empty, launch a login coroutine in the view
 * model's scope. The confirm step launches the branch coroutine, and the done state resets to
 * email input so that another account can be bound.
 */
package account.ui

import android.view.View
import androidx.lifecycle.viewModelScope
import app.account.BindAccountDoneState
import app.account.BindAccountEmailInputState
import app.account.EmailBindConfirm
import app.account.loginBranchCoroutine
import app.account.PasswordEnter
import app.account.passwordLoginCoroutine
import app.account.providerLoginCoroutine
import app.util.CoroutineUtils
import com.melvaria.android.user.activity.BindAccountActivity
import com.melvaria.android.user.databinding.ActivityBindAccountBinding
import com.melvaria.common.reposity.net.bean.AuthProvider

class BindButtonClickListener(
    private val activity: BindAccountActivity,
    private val providerToBind: AuthProvider,
    private val authToken: String,
    private val defaultName: String?
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The state is read from the activity, which BindAccountStateCollector sets on every new
        // state.
        val state = activity.uiState
        if (state is BindAccountEmailInputState) {
            val emailInput = (activity.binding as ActivityBindAccountBinding).edtEmail.text.toString()
            // An empty field makes the tap do nothing, and no error hint is set here.
            if (emailInput.isNotEmpty()) {
                val viewModel = activity.viewModel
                CoroutineUtils.launch(
                    viewModel.viewModelScope,
                    null,
                    0,
                    { providerLoginCoroutine(viewModel, emailInput, providerToBind) },
                    3
                )
            }
        } else if (state is PasswordEnter) {
            val pwd = (activity.binding as ActivityBindAccountBinding).edtPwd.text.toString()
            if (pwd.isNotEmpty()) {
                // The email comes from the PasswordEnter state rather than from a field, and
                // authToken is sent along with the password.
                val viewModel = activity.viewModel
                CoroutineUtils.launch(
                    viewModel.viewModelScope,
                    null,
                    0,
                    { passwordLoginCoroutine(viewModel, state.email, pwd, authToken) },
                    3
                )
            }
        } else if (state is EmailBindConfirm) {
            val viewModel = activity.viewModel
            // The branch coroutine gets providerToBind only when needCheckBindState is true;
            // otherwise it gets a null provider along with the confirmed email.
            val provider = if (state.needCheckBindState) providerToBind else null
            CoroutineUtils.launch(
                viewModel.viewModelScope,
                null,
                0,
                { loginBranchCoroutine(viewModel, provider, state.email) },
                3
            )
        } else if (state is BindAccountDoneState) {
            activity.viewModel.setState(BindAccountEmailInputState)
        }
    }
}
