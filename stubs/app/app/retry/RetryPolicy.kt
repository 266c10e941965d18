// Stand-in for the attribution SDK's start step that AccountSdkInitializer runs after the sync (the SDK's own part is
// not in the tree and its service cannot be reached here): it counts its starts and sends nothing.
package app.retry

import android.content.Context

class RetryPolicy(val retries: Int, val delay: Int) {
    var starts = 0

    fun start(context: Context) {
        starts++
    }
}
