/*
 * Reacts to each boolean: true shows the activity's contextHelper on the activity, and false calls
 * the activity's attachContext instead.
 */
package app.purchase2

import com.melvaria.android.purchase.WelfareActivity

class ConnectionStateHandler(private val activity: WelfareActivity) : suspend (Boolean) -> Unit {

    override suspend fun invoke(isConnected: Boolean) {

        if (isConnected) {
            activity.contextHelper.show(activity)
        } else {
            with(activity) { activity.attachContext() }
        }
    }
}
