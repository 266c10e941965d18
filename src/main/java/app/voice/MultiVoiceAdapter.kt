package app.voice

import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.melvaria.android.databinding.ItemMultiVoiceBinding

/**
 * The multi-voice lines (at most 20), each with its text, its voice and that voice's settings.
 * [items] is the repository's own list, so the lines outlive the page.
 */
class MultiVoiceAdapter(val items: MutableList<MultiVoiceItem>, val callback: MultiVoiceCallback) :
    RecyclerView.Adapter<MultiVoiceViewHolder>() {

    /** Starts dragging a row when its drag handle is pressed (set by [VoiceItemTouchCallback]). */
    var touchListener: ((Any?) -> Any?)? = null

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MultiVoiceViewHolder(ItemMultiVoiceBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: MultiVoiceViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            // A recycled row drops the watcher of the line it showed before.
            (edtInput.tag as? TextWatcher)?.let { edtInput.removeTextChangedListener(it) }
            edtInput.setText(item.speechText)
            edtInput.tag = TextChangeWatcher(this@MultiVoiceAdapter, item).also { edtInput.addTextChangedListener(it) }
            tvVoice.text = item.voice?.voice_name
            ivVoiceVip.isVisible = item.voice?.is_vip == 1
            ivDelete.setOnClickListener(ItemActionListener(this@MultiVoiceAdapter, item, 0))
            vVoiceClickArea.setOnClickListener(ItemActionListener(this@MultiVoiceAdapter, item, 1))
            ivVoiceSettings.setOnClickListener(ItemActionListener(this@MultiVoiceAdapter, item, 2))
            ivExpansion.setOnClickListener(ItemActionListener(this@MultiVoiceAdapter, item, 3))
            ivDragIcon.setOnTouchListener(TouchDownListener(this@MultiVoiceAdapter, holder))
        }
    }

    fun addItem(item: MultiVoiceItem) {
        items.add(item)
        notifyItemInserted(items.size - 1)
        updateEmptyState()
        if (items.size == 20) callback.setAllBlank(true)
        callback.setUpdate(0)
    }

    fun removeItem(item: MultiVoiceItem) {
        val position = items.indexOfFirst { it === item }.takeIf { it >= 0 } ?: return
        items.removeAt(position)
        notifyItemRemoved(position)
        updateEmptyState()
        callback.setAllBlank(false)
        callback.setUpdate(1)
    }

    /** Converting needs at least one line with text. */
    fun updateEmptyState() {
        callback.fragment.binding.btnConvert.isEnabled = items.any { it.speechText.isNotBlank() }
    }

    /** The row of [item] shows its new voice settings. */
    fun updateConvertButton(item: MultiVoiceItem) {
        val position = items.indexOfFirst { it === item }
        if (position >= 0) notifyItemChanged(position)
        callback.setUpdate(3)
    }

    /**
     * The lines as the conversion takes them: each line with a voice becomes that voice's
     * parameters with the line's text and settings (the advanced ones for ElevenLabs voices only).
     */
    fun toUserParameters() = items.mapNotNull { item ->
        val voice = item.voice ?: return@mapNotNull null
        val bean = item.voiceSettings
        voice.toUserParameter().copy(
            content = item.speechText,
            localVoiceSetting = bean?.let { app.voice2.LocalVoiceSetting(it.speedDiff, it.pitchDiff, it.voiceVolumeDiff, it.bgm, it.bgmVolumeDiff) },
            eleLabVoiceSetting = bean?.takeIf { voice.is11LabVoice }?.let { app.voice2.VoiceSetting(it.stability, it.similarity, it.exaggeration) }
        )
    }

    /** A row lifted for dragging is raised; it drops back when released. */
    fun setItemActive(holder: RecyclerView.ViewHolder, active: Boolean) {
        holder.itemView.isActivated = active
    }
}
