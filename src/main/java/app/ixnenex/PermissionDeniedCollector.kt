/*
 * Shows the default permission-denied message when the permission was not granted; a grant does
 * nothing.
 */
package app.ixnenex

import com.melvaria.android.R
import com.melvaria.android.ui.ixnenex.AddIxneNexActivity
import app.util.AppHelpers

public class PermissionDeniedCollector(
    private val granted: Boolean,
    private val activity: AddIxneNexActivity
) {
    public suspend fun run() {
        if (!granted) {
            AppHelpers.showTextDefault(activity.getString(R.string.permission_denied))
        }
    }
}
