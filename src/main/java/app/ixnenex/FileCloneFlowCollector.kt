package app.ixnenex

import androidx.lifecycle.Lifecycle
import app.util.CoroutineUtils
import com.melvaria.android.ui.ixnenex.FileCloneActivity

suspend fun collectFileCloneState(activity: FileCloneActivity) {
    val importResults = activity.viewModel.eventFlow
    val lifecycle = activity.lifecycle
    val minState = Lifecycle.State.STARTED
    // The lifecycle and STARTED are passed in along with the flow, and the results dialog collects
    // only the flow that comes back.
    val lifecycleFlow = com.bumptech.glide.d_2.k(importResults, lifecycle, minState)
    val collector = ImportResultDialogCoroutine(activity)
    CoroutineUtils.collect(lifecycleFlow, collector)
}
