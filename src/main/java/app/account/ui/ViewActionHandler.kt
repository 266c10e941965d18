/*
 * One handler class serves several profile buttons, and each instance is bound to one action code.
 * Codes not listed do nothing, and the fragment's view model is read at click time.
 */
package app.account.ui

import android.content.Intent
import android.view.View
import androidx.lifecycle.viewModelScope
import app.account.LogoutFlow
import app.account2.AccountManager
import com.melvaria.android.user.activity.ResetPasswordActivity
import kotlinx.coroutines.launch

/** The profile page's buttons: 0 back, 2 log out, 3 change the password (reset page with the account's email fixed), 4 delete the account. */
class ViewActionHandler(private val fragment: UserInfoFragment, private val action: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        val model = fragment.viewModel
        when (action) {
            0 -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            // Logout runs in the view model's scope, so it keeps going even if the page closes
            // partway through.
            2 -> model.viewModelScope.launch { LogoutFlow(model).invoke(this) }
            3 -> fragment.startActivity(
                Intent(fragment.requireContext(), ResetPasswordActivity::class.java)
                    .putExtra("IsEmailFixed", true)
                    .putExtra("Email", AccountManager.currentAccount()?.accountEmail)
            )
            // Deletion only hands result code 3 to the view model, and nothing is removed in this
            // handler.
            4 -> model.dispatchResult(3, null)
        }
    }
}
