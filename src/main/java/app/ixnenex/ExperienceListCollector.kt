package app.ixnenex

import app.util.CoroutineUtils
import com.melvaria.android.ui.ixnenex.ExperienceCloneActivity

suspend fun collectExperienceList(activity: ExperienceCloneActivity) {
    val cloneItems = activity.viewModel.cloneItems
    // Every emitted array replaces the adapter's list.
    val collector: suspend (Array<CloneItem>) -> Unit = { updateVoiceList(activity, it) }
    CoroutineUtils.collect(cloneItems, collector)
}
