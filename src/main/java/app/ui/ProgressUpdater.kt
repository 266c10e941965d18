/*
 * Shows playback progress from a pair of millisecond values. The first value goes to the progress
 * label and the second to the duration label, both as whole seconds. The slider gets first as a
 * percentage of second, clamped to 0..100. A null pair shows zero everywhere.
 */
package app.ui

import android.widget.TextView
import com.google.android.material.slider.Slider
import com.melvaria.android.databinding.FragmentVoiceoverBinding
import app.media2.DateFormatUtils
import java.text.SimpleDateFormat

class ProgressUpdater(private val owner: VoiceoverFragment) : suspend (Pair<Int, Int>?) -> Unit {
    override suspend fun invoke(progress: Pair<Int, Int>?) {
        val flagNone = VoiceoverFragment.FLAG_NONE
        val tvAudioProgress: TextView = (owner.binding as FragmentVoiceoverBinding).tvAudioProgress
        val dateFormat: SimpleDateFormat = DateFormatUtils.dateFormatObj
        // Integer division drops the leftover milliseconds, so 1999 becomes 1 second.
        tvAudioProgress.setText(DateFormatUtils.formatDuration(if (progress != null) progress.first / 1000 else 0))
        (owner.binding as FragmentVoiceoverBinding).tvAudioDuration.setText(DateFormatUtils.formatDuration(if (progress != null) progress.second / 1000 else 0))
        val seekBarAudio: Slider = (owner.binding as FragmentVoiceoverBinding).seekBarAudio
        var sliderValue = 0.0f
        val percent: Float
        if (progress != null && progress.second != 0) {
            // For (45000, 120000) this gives 37.5. The zero check above keeps a zero total out of
            // the division.
            percent = (progress.first.toDouble() / progress.second * 100).toFloat()
        } else {
            percent = 0.0f
        }
        // Clamp the percentage into the slider's 0..100 range
        if (!(percent < 0.0f)) {
            // For (130000, 120000) the percent is about 108.3, so the slider stays at 100. A
            // negative percent leaves the slider at 0.
            sliderValue = 100.0f
            if (!(percent > 100.0f)) {
                sliderValue = percent
            }
        }
        seekBarAudio.setValue(sliderValue)
    }
}
