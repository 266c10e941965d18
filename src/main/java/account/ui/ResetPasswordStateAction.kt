/*
 * Wraps the activity's handleEvent as a suspend callback, so that each ResetPasswordState from the
 * flow goes straight to it.
 */
package account.ui

import app.account.ResetPasswordState
import com.melvaria.android.user.activity.ResetPasswordActivity

class ResetPasswordStateAction(
    private val activity: ResetPasswordActivity
) : suspend (ResetPasswordState) -> Unit {
    override suspend fun invoke(state: ResetPasswordState) {
        activity.handleEvent(state)
    }
}
