/*
 * Handles an activity result in one of two ways chosen by requiredVersion: mode 0 starts a
 * purchase only when the result code is 0, and any other mode shows the newcomer benefits toast
 * and finishes the current queued fragment.
 */
package app.ui

import com.melvaria.android.ui.main.MainActivity
import com.melvaria.android.user.R
import androidx.activity.result.ActivityResultCallback
import app.util.AppHelpers
import launcher.PurchaseLauncher

class MainActivityResultCallback(
    private val activity: MainActivity,
    private val requiredVersion: Int
) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when (requiredVersion) {
            0 -> {
                // A null or non-zero code falls through without launching anything.
                val code = result as Int?
                if (code == 0) {
                    PurchaseLauncher.launch(0, 1, activity, null, null)
                }
            }
            else -> {
                // This branch never reads the result value.
                val message = activity.getString(R.string.newcomer_benefits_toast)
                AppHelpers.showTextDefault(message)
                activity.fragmentQueue.finishCurrent()
            }
        }
    }
}
