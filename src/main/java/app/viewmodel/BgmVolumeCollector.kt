/*
 * Shows the background-music volume in the voice settings dialog from a nullable value. Null hides
 * the volume row. Any other value shows the row, writes the formatted text and moves the slider
 * through the dialog's setSliderValueSafely.
 */
package app.viewmodel

import android.view.View
import format.SliderFormatter
import com.melvaria.android.databinding.DialogVoiceSettingBinding

// 收集背景音乐音量：为空时隐藏音量区域，否则显示并同步文本与滑块
internal class BgmVolumeCollector(
    private val dialog: VoiceSettingsDialog
) {
    suspend fun collect(bgmVolumeValue: Int?) {
        if (bgmVolumeValue == null) {
            (dialog.binding as DialogVoiceSettingBinding).llBgmVolume.visibility = View.GONE
        } else {
            (dialog.binding as DialogVoiceSettingBinding).llBgmVolume.visibility = View.VISIBLE
            (dialog.binding as DialogVoiceSettingBinding).tvBgmVolume.text = SliderFormatter.formatVolume(bgmVolumeValue)
            val bgmSlider = (dialog.binding as DialogVoiceSettingBinding).sliderBgmVolume
            // The Int volume is passed on as a Float, so 50 becomes 50.0f.
            dialog.setSliderValueSafely(bgmSlider, bgmVolumeValue.toFloat())
        }
    }
}
