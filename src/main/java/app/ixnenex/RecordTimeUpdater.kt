/*
 * Updates the recording screen from an elapsed-seconds value. tvTime shows elapsed time over the
 * limit, and the progress bar takes the raw seconds.
 */
package app.ixnenex

import com.melvaria.android.ui.ixnenex.AddIxneNexActivity
import app.media2.DateFormatUtils

class RecordTimeUpdater(private val activity: AddIxneNexActivity) : suspend (Int) -> Unit {

    override suspend fun invoke(seconds: Int) {
        val maxMs = activity.viewModel.syncStatus
        val maxSeconds = maxMs / 1000
        // syncStatus is divided by 1000 to get seconds. With no positive limit, tvRecordTime shows
        // the elapsed time and recording is stopped once two seconds are reached.
        if (maxSeconds <= 0) {
            activity.binding.tvRecordTime.text = DateFormatUtils.formatDuration(seconds)
            if (seconds >= 2) {
                activity.setRecording(false)
            }
        }
        activity.binding.tvTime.text =
            DateFormatUtils.formatDuration(seconds) + " / " + DateFormatUtils.formatDuration(maxSeconds)
        activity.binding.playProgressBar.progress = seconds
    }
}
