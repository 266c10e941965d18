/*
 * Binds clone items to item_experience_clone rows and shows one of four panels chosen by the
 * item's subtype: progress, hint with a retry button, save success, or TTS preview. Items come
 * from an AsyncListDiffer. Each bind first sets the description text and its click handler by
 * comparing the text with two string resources, then shows a single panel and wires its buttons to
 * the constructor callbacks. In the TTS panel, ttsUIState picks the play button's icon, label and
 * action, and previewTime below 2 keeps input and preview enabled.
 */
package app.ixnenex

import album.ui.DiffItemCallback
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.convert.ConvertState
import app.voice2.CommonUtils
import com.google.android.gms.internal.measurement.h3_2
import com.melvaria.android.R
import com.melvaria.android.databinding.ItemExperienceCloneBinding
import com.melvaria.common.R as CommonR
import spannable.SpanText as CrashLogger
import click.onClick

/**
 * 体验克隆列表的适配器
 */
class CloneItemAdapter(
    internal val onLanguageDialogPopup: ExperienceCloneLambda,
    internal val onRetry: ExperienceCloneLambda,
    private val onReClone: CloneDialogLambda,
    internal val onStartUse: ExperienceCloneLambda,
    internal val onGenerateTTS: CloneResultListener,
    internal val onPlayTTS: ExperienceCloneLambda,
    internal val onStopTTS: ExperienceCloneLambda,
    private val onSaveClone: ExperienceCloneLambda,
    private val onClickClearText: ExperienceCloneLambda,
    private val onEditFocusChange: (Any?, Any?, Any?) -> Any,
    private val onContentChange: CloneResultListener
) : RecyclerView.Adapter<CloneExperienceViewHolder>() {

    /**
     * Diffs submitted lists off the main thread and sends the change notifications to this
     * adapter. currentList is the snapshot read by both getItemCount and onBindViewHolder, so the
     * two agree.
     */
    internal val differ = AsyncListDiffer<CloneItem>(this, DiffItemCallback(2))

    override fun getItemCount(): Int = differ.currentList.size

    override fun onBindViewHolder(holder: CloneExperienceViewHolder, position: Int) {
        // Uses the holder's current adapter position rather than the position argument. When that
        // position is out of range, such as NO_POSITION (-1), getOrNull yields null and the row is
        // left as it was.
        val item = differ.currentList.getOrNull(holder.bindingAdapterPosition) ?: return

        val binding = holder.binding

        // 设置高亮
        binding.tvCloneName.text = item.cloneName
        // The description is compared by string equality with two resource strings. A match picks
        // a highlight builder and a LanguageClickListener with index 0 or 1; any other text is
        // shown as is.
        if (item.cloneDesc ==
            CommonUtils.getStringRes(CommonUtils.appContext, R.string.experience_clone_voice_desc_11labs)) {
            binding.tvCloneDesc.text =
                CrashLogger.highlight(item.cloneDesc, CloneDialogLambda.HIGHLIGHT_BUILDER)

            binding.tvCloneDesc.setOnClickListener {
                LanguageClickListener(this@CloneItemAdapter, 0).onClick(it)
            }
        } else if (item.cloneDesc ==
            CommonUtils.getStringRes(
                CommonUtils.appContext,
                R.string.experience_clone_voice_desc_minimax
            )) {
            binding.tvCloneDesc.text =
                CrashLogger.highlight(item.cloneDesc, CloneDialogLambda.HIGHLIGHT_BUILDER_ALT)

            binding.tvCloneDesc.setOnClickListener {
                LanguageClickListener(this@CloneItemAdapter, 1).onClick(it)
            }
        } else {
            binding.tvCloneDesc.text = item.cloneDesc
            // An empty listener replaces any listener left by an earlier bind, because recycled
            // rows keep their listeners.
            binding.tvCloneDesc.setOnClickListener { }
        }

        // Each branch sets the visibility of all four groups, so a recycled row does not keep a
        // panel from its previous item.
        when (item) {
            is CloningItem -> {
                binding.groupProgress.visibility = View.VISIBLE
                binding.groupHint.visibility = View.GONE
                binding.groupSave.visibility = View.GONE
                binding.groupTts.visibility = View.GONE
                binding.tvBtn.visibility = View.GONE

                binding.tvProgress.text = item.text
                h3_2.c(binding.ivProgress, CommonR.drawable.ic_anim_loading)
            }
            is CloneWarnItem -> {
                binding.groupProgress.visibility = View.GONE
                binding.groupHint.visibility = View.VISIBLE
                binding.groupSave.visibility = View.GONE
                binding.groupTts.visibility = View.GONE

                binding.tvHint.text = item.hintText
                val btnText = item.btnText
                // A blank btnText, including one made only of spaces, hides the button, so the
                // hint is shown with no action.
                if (btnText.isBlank()) {
                    binding.tvBtn.visibility = View.GONE
                } else {
                    binding.tvBtn.visibility = View.VISIBLE
                    binding.tvBtn.text = btnText
                    binding.tvBtn.onClick { onRetry(item) }
                }
            }
            is SaveIxneNexSuccess -> {
                binding.groupProgress.visibility = View.GONE
                binding.groupHint.visibility = View.GONE
                binding.groupSave.visibility = View.VISIBLE
                binding.groupTts.visibility = View.GONE
                binding.tvBtn.visibility = View.GONE

                binding.tvSuccess.text = item.text
                binding.btnSuccess.text = item.btnText

                binding.btnSuccess.onClick { onStartUse(item) }
            }
            is TtsState -> {
                binding.groupProgress.visibility = View.GONE
                binding.groupHint.visibility = View.GONE
                binding.groupSave.visibility = View.GONE
                binding.groupTts.visibility = View.VISIBLE
                binding.tvBtn.visibility = View.GONE

                binding.tvTtsError.text = item.errorText
                // Editing and preview are allowed only while previewTime is below 2. At 1 the
                // field is enabled and coloured text_secondary; at 2 it is disabled and coloured
                // text_hint.
                binding.etTts.isEnabled = item.previewTime < 2
                binding.etTts.isClickable = item.previewTime < 2
                binding.etTts.text = item.content
                binding.etTts.setTextColor(if (item.previewTime < 2)
                    CommonUtils.getColorRes(CommonUtils.appContext, CommonR.color.text_secondary)
                else
                    CommonUtils.getColorRes(CommonUtils.appContext, CommonR.color.text_hint))

                // Reset to enabled first because only the CONVERT_IDLE branch narrows it. Without
                // this, a row recycled from a disabled idle state would keep a disabled play
                // button in the other states.
                binding.btnTtsPlay.isEnabled = true
                when (item.ttsUIState) {
                    ConvertState.CONVERT_IDLE -> {
                        binding.tvPlay.visibility = View.VISIBLE
                        binding.tvPlay.text = CommonUtils.appContext.getString(R.string.preview)
                        h3_2.c(binding.ivPlay, CommonR.drawable.ic_play_voice)

                        binding.btnTtsPlay.isEnabled = item.previewTime < 2
                        binding.btnTtsPlay.setOnClickListener(ClickDispatchListener(this, binding, item, 0))
                    }
                    // While conversion is loading, the empty listener replaces any earlier one, so
                    // taps do nothing.
                    ConvertState.CONVERT_LOADING -> {
                        binding.tvPlay.visibility = View.VISIBLE
                        binding.tvPlay.text = CommonUtils.appContext.getString(R.string.preview)
                        h3_2.c(binding.ivPlay, CommonR.drawable.ic_anim_loading)
                        binding.btnTtsPlay.setOnClickListener { /* empty */ }
                    }
                    // A paused preview uses the Play layout, so a tap calls onPlayTTS again.
                    ConvertState.PLAY_IDLE, ConvertState.PLAY_PAUSING -> {
                        binding.tvPlay.visibility = View.GONE
                        h3_2.c(binding.ivPlay, CommonR.drawable.ic_play_voice)
                        binding.btnTtsPlay.setOnClickListener { onPlayTTS(item) }
                    }
                    ConvertState.PLAY_LOADING -> {
                        binding.tvPlay.visibility = View.GONE
                        h3_2.c(binding.ivPlay, CommonR.drawable.ic_anim_loading)
                        binding.btnTtsPlay.setOnClickListener { }
                    }
                    // Only in the playing state does a tap call onStopTTS.
                    ConvertState.PLAY_PLAYING -> {
                        binding.tvPlay.visibility = View.GONE
                        h3_2.c(binding.ivPlay, CommonR.drawable.ic_stop_voice)
                        binding.btnTtsPlay.setOnClickListener { onStopTTS(item) }
                    }
                }
                // Save is wired in every ttsUIState, including the loading and playing states.
                binding.btnTtsSave.onClick { onSaveClone(item) }
            }
        }
    }

    /**
     * attachToParent is false because RecyclerView adds the row itself. The parent is still passed
     * so the XML layout params are applied.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CloneExperienceViewHolder { val binding = ItemExperienceCloneBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )
        return CloneExperienceViewHolder(binding)
    }
}
