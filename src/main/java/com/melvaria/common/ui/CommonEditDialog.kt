/*
 * Shows a centered, full-width dialog with a title, an edit field and a confirm button, configured
 * through fields that initViews reads once. The edit view reports each content change, which is
 * forwarded with its length to onEditChangeListener. Every dismissal, whether by the outer
 * container, the close icon or any other path, hides the soft keyboard first. The confirm click
 * goes to a separate listener object that receives this dialog.
 */
package com.melvaria.common.ui

import android.app.Dialog
import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.getSystemService
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.melvaria.base.android.BaseDialog
import com.melvaria.common.databinding.DialogCommonEditBinding

class CommonEditDialog(
    context: Context
) : BaseDialog<DialogCommonEditBinding>(context) {

    /**
     * Dismisses by default. initViews shows the close icon only when this is non-null.
     */
    val closeListener: ((Dialog) -> Unit)? = { it.dismiss() }

    val bindingRef: DialogCommonEditBinding = binding

    var titleResId: Int = DEFAULT_VALUE
    val titleText: String = ""
    var titleSize: Float? = null
    var titleBold: Boolean = false

    var hintResId: Int = DEFAULT_VALUE
    val hintText: String = ""
    var editText: String = ""
    var contentSize: Float? = null

    /**
     * Passed to the edit view as its character limit when initViews runs.
     */
    var maxCharacterCount: Int = 50

    var onEditChangeListener: ((String, Int) -> Unit)? = null

    var onInputValidator: ((CommonEditDialog, String?, Int) -> Boolean)? = null

    var enabled: Boolean = false

    var positiveResId: Int = DEFAULT_VALUE
    val positiveText: String = ""
    val positiveBackground: Int = DEFAULT_VALUE

    override fun dismiss() {
        // Runs before super.dismiss, while the root view still has its window token for the
        // keyboard call.
        context.getSystemService<InputMethodManager>()?.hideSoftInputFromWindow(binding.root.windowToken, 0)
        super.dismiss()
    }

    override fun createBinding(): DialogCommonEditBinding {
        return DialogCommonEditBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        window?.apply {
            setGravity(Gravity.CENTER)
            attributes.height = WRAP_CONTENT
            attributes.width = MATCH_PARENT
        }
        binding.apply {
            // Any tap on the container dismisses the dialog, and the keyboard with it.
            container.setOnClickListener {
                dismiss()
            }

            if (titleResId == DEFAULT_VALUE && titleText.isEmpty()) {
                tvTitle.isVisible = false
            } else {
                tvTitle.isVisible = true
                titleSize?.let { tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, it) }
                tvTitle.paint.isFakeBoldText = titleBold
                if (titleResId == DEFAULT_VALUE) tvTitle.text =
                    titleText else tvTitle.setText(titleResId)
            }

            // maxCharacterCount is applied after the text. A null contentSize keeps the view's own
            // text size.
            et.setText(editText)
            et.maxCharacterCount = maxCharacterCount
            contentSize?.let { et.setTextSize(it) }


            // The view gives the content; the listener gets (content, character count).
            et.onContentChange = { content: String ->
                onEditChangeListener?.invoke(content, content.length)
            }

            // The hint changes only when a hint resource id or hint text is present. A resource id
            // is applied with setHint.
            if (hintResId != DEFAULT_VALUE || hintText.isNotEmpty()) {
                if (hintResId == DEFAULT_VALUE) {
                    et.hint = titleText
                } else {
                    et.setHint(hintResId)
                }
            }

            // positiveText is fixed at an empty string, so the button appears only when
            // positiveResId is set.
            if (positiveResId == DEFAULT_VALUE && positiveText.isEmpty()) {
                btn.isGone = true;
            } else {
                btn.isVisible = true
                if (positiveResId == DEFAULT_VALUE) btn.text =
                    positiveText else btn.setText(positiveResId)
                if (positiveBackground != DEFAULT_VALUE) btn.setBackgroundResource(
                    positiveBackground
                )
                // The positive button hands the text to onInputValidator, which closes the dialog.
                btn.setOnClickListener(app.banner.CommonEditClickListener(this@CommonEditDialog, 1))
            }
            if (closeListener != null) {
                ivClose.isVisible = true
                ivClose.setOnClickListener {
                    closeListener.invoke(this@CommonEditDialog)
                }
            } else {
                ivClose.isGone = true
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = -1

        /**
         * Resets editText and contentSize to their defaults before installing the listener.
         * maxCharacterCount is read and written back, so it keeps its value; for example, 50 stays
         * 50.
         */
        inline fun CommonEditDialog.setEditChangeListener(
            noinline onEditChange: (content: String, space: Int) -> Unit
        ) {
            val count = maxCharacterCount
            editText = ""
            contentSize = null
            maxCharacterCount = count
            onEditChangeListener = onEditChange
        }

    }
}
