/*
 * Shows a choice between the llV1 and llV2 rows, with llV1 selected at the start, plus a
 * description whose embedded link opens FileCloneActivity and closes the dialog. The selection is
 * held only in the rows' isSelected flags. The row listeners and updateMode both set those flags,
 * and for every case they handle they leave one row selected. The continue button, the close icon
 * and a tap on the root all dismiss the dialog without reading the selection.
 */
package com.melvaria.android.ui.dialog

import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.melvaria.android.R
import com.melvaria.android.databinding.DialogCloneSelectBinding
import com.melvaria.android.ui.ixnenex.FileCloneActivity
import com.melvaria.base.android.BaseDialog
import com.melvaria.common.reposity.net.bean.CloneMode
import spans.toStyledText

class CloneSelectDialog(context: android.content.Context) : BaseDialog<DialogCloneSelectBinding>(context) {
    companion object {
        const val DEFAULT = 0
    }

    override fun createBinding(): DialogCloneSelectBinding {
        return DialogCloneSelectBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        // Preselects llV1 before any listener is attached, so the dialog opens with that row
        // marked.
        updateMode(CloneMode.ElevenLabs)
        binding.llV1.setOnClickListener {
            binding.llV1.isSelected = true
            binding.llV2.isSelected = false
        }
        binding.llV2.setOnClickListener {
            binding.llV1.isSelected = false
            binding.llV2.isSelected = true
        }

        binding.btnContinue.setOnClickListener {
            dismiss()
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }

        // The empty listener makes the tips text clickable, so it handles its own taps.
        binding.tvV1Tips.setOnClickListener { }
        binding.root.setOnClickListener {
            dismiss()
        }

        // Only ACTION_DOWN is examined. The touch point is mapped to a line and then to a
        // character offset of the laid-out text. If that offset falls outside the index range of
        // the link string itself, for example offset 20 against a 12-character link whose indices
        // are 0 to 11, performClick runs. Every path returns false, so LinkMovementMethod still
        // receives the event.
        binding.tvModel2Desc.setOnTouchListener { v, event ->
            // 判断点击位置是否在链接文字范围内
            if (v is TextView && event.action == MotionEvent.ACTION_DOWN) {
                val x = event.x
                val y = event.y
                // Before the first layout pass the layout is null, and the touch is passed on
                // without any check.
                val layout = v.layout ?: return@setOnTouchListener false
                val line = layout.getLineForVertical(y.toInt())
                val off = layout.getOffsetForHorizontal(line, x)
                if (off !in getString(R.string.link_desc_clone_11labs).indices) {
                    // 不是点击链接区域，不拦截
                    v.performClick()
                    return@setOnTouchListener false
                }
            }
            // 点击的是链接或不是 TextView，交给系统处理
            false
        }
        // LinkMovementMethod turns taps on the ClickableSpan below into onClick calls.
        binding.tvModel2Desc.movementMethod = LinkMovementMethod.getInstance()
        val part = context.getString(R.string.link_desc_clone_11labs)
        // The link text is formatted into the description and then found again by value to place
        // the span. If indexOf returns -1, no span is added.
        val sb = context.getString(R.string.desc_clone_11labs, part)

        binding.tvModel2Desc.text = sb.toStyledText {
            val start = indexOf(part)
            if (start >= 0) {
                setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        context.startActivity(android.content.Intent(context, FileCloneActivity::class.java))
                        dismiss()
                    }
                }, start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    /**
     * Maps a CloneMode to the row selection in the same way the row listeners do. Any other mode
     * leaves both flags unchanged.
     */
    fun updateMode(mode: CloneMode) {
        when (mode) {
            CloneMode.ElevenLabs -> {
                binding.llV1.isSelected = true
                binding.llV2.isSelected = false
            }

            CloneMode.PlayHT -> {
                binding.llV1.isSelected = false
                binding.llV2.isSelected = true
            }

            else -> {
                // 其他模式先不处理
            }
        }
    }
}
