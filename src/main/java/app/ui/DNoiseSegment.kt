package app.ui

import androidx.recyclerview.widget.RecyclerView
import com.melvaria.android.databinding.ItemVoiceSettingTabBinding

/** A tab row of the voice-setting dialog (VoiceTabAdapter): its title view. */
class DNoiseSegment(binding: ItemVoiceSettingTabBinding) : RecyclerView.ViewHolder(binding.root) {
    val tab = binding.root
}
