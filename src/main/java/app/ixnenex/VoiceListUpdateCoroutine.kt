/*
 * Submits the array as a list to the adapter's differ, with no commit callback.
 */
package app.ixnenex

import com.melvaria.android.ui.ixnenex.ExperienceCloneActivity

suspend fun updateVoiceList(activity: ExperienceCloneActivity, voiceList: Array<CloneItem>) {
    val adapter = activity.adapter
    val list = voiceList.asList()
    adapter.differ.submitList(list, null)
}
