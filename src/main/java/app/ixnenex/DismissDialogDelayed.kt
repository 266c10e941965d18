/*
 * Coroutine body that waits ten seconds, then dismisses the popup window of FileCloneActivity.
 */
package app.ixnenex

import com.melvaria.android.ui.ixnenex.FileCloneActivity
import kotlinx.coroutines.delay

class DismissDialogDelayed(private val activity: FileCloneActivity) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) { run() }
    suspend fun run() {
        // If the launching coroutine is cancelled during this wait, delay throws and the popup
        // stays open.
        delay(10000L)
        activity.popupWindow.dismiss()
    }
}
