package account.ui

import com.melvaria.android.user.activity.ResetPasswordActivity

/**
 * Receives the loading values that ResetPasswordStateCollector2 collects from the view model's
 * loadingStatus flow.
 */
class ResetPasswordResultCollector(
    private val activity: ResetPasswordActivity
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
