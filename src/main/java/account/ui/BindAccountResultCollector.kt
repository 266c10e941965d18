package account.ui

import com.melvaria.android.user.activity.BindAccountActivity

/**
 * Receives loading values and behaves like ResetPasswordResultCollector, but for the bind-account
 * screen.
 */
class BindAccountResultCollector(
    private val activity: BindAccountActivity
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(p1: Boolean) {
        // The flag switches the loading dialog on and off
        if (p1) {
            activity.loadingDialog.show(activity)
        } else {
            activity.hideLoading(activity)
        }
    }
}
