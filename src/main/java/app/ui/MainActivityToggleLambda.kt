/*
 * Shows the activity's context helper when the flag is true, and binds the context otherwise.
 */
package app.ui

import com.melvaria.android.ui.main.MainActivity

internal class MainActivityToggleLambda(private val activity: MainActivity) {
    suspend operator fun invoke(enabled: Boolean) {
        if (enabled) {
            activity.contextHelper.show(activity)
        } else {
            with(activity) { bindContext() }
        }
    }
}
