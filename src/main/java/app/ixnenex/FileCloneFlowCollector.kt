/*
 * Collects the view model's event flow only while the lifecycle is at least STARTED, handing each
 * event to ImportResultDialogCoroutine; collection stops below STARTED and restarts afterwards.
 */
package app.ixnenex

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.util.CoroutineUtils
import com.melvaria.android.ui.ixnenex.FileCloneActivity

suspend fun collectFileCloneState(activity: FileCloneActivity) {
    val importResults = activity.viewModel.eventFlow
    val lifecycle = activity.lifecycle
    val minState = Lifecycle.State.STARTED
    val lifecycleFlow = importResults.flowWithLifecycle(lifecycle, minState)
    val collector = ImportResultDialogCoroutine(activity)
    CoroutineUtils.collect(lifecycleFlow, collector)
}
