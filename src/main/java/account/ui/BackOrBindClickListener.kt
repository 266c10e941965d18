/*
 * Handles a tap on the bind-account screen according to its type: types 0 and 1 both call the
 * activity's back handling, and any other type moves the view model back to email input.
 */
package account.ui

import android.view.View
import app.account.BindAccountEmailInputState
import app.account.EmailBindConfirm
import app.account.PasswordEnter
import com.melvaria.android.user.activity.BindAccountActivity

class BackOrBindClickListener(private val activity: BindAccountActivity, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when(type) {
            0 -> activity.onBackPressed()
            1 -> activity.onBackPressed()
            else -> {
                // Only the confirm and password steps go back to email input; in any other state
                // this click does nothing.
                if (activity.uiState is EmailBindConfirm) {
                    activity.viewModel.setState(BindAccountEmailInputState)
                } else if (activity.uiState is PasswordEnter) {
                    activity.viewModel.setState(BindAccountEmailInputState)
                }
            }
        }
    }
}
