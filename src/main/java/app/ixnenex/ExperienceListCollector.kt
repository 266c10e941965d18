/*
 * Collects the view model's item state and hands each emitted list to updateVoiceList, which
 * submits it to the adapter.
 */
package app.ixnenex

import app.util.CoroutineUtils
import com.melvaria.android.ui.ixnenex.ExperienceCloneActivity

suspend fun collectExperienceList(activity: ExperienceCloneActivity) {
    val cloneItems = activity.viewModel.itemsState
    val collector: suspend (List<CloneItem>) -> Unit = { updateVoiceList(activity, it.toTypedArray()) }
    CoroutineUtils.collect(cloneItems, collector)
}
