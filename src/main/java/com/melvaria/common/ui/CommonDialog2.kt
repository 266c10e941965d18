/*
 * Shows a dialog with a title, three buttons and a close icon, and the content area is always
 * hidden. initViews copies the current texts into the views and wires each button to its optional
 * listener. The update methods can be called later to change a label, and every call also makes
 * that view visible.
 */
package com.melvaria.common.ui

import android.app.Dialog
import android.content.Context
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.melvaria.base.android.BaseDialog
import com.melvaria.common.databinding.DialogCommon2Binding

class CommonDialog2(
    context: Context
) : BaseDialog<DialogCommon2Binding>(context) {
    var titleText: CharSequence? = null
    var positiveText: String? = null
    var negativeText: String? = null
    var subNegativeText: String? = null

    var onPositiveListener: ((Dialog) -> Unit)? = null
    var onNegativeListener: ((Dialog) -> Unit)? = null
    var onSubNegativeListener: ((Dialog) -> Unit)? = null

    override fun createBinding(): DialogCommon2Binding {
        return DialogCommon2Binding.inflate(layoutInflater)
    }

    override fun initViews() {
        binding.tvTitle.text = titleText
        // titleText is passed as its own current value, so the identity check fails and only the
        // visibility line runs. The same holds for the three button calls below, so all four views
        // end up visible.
        updateTitle(titleText)

        binding.tvContent.isGone = true
        binding.spaceTop.isVisible = true

        binding.btnPositive.text = positiveText
        binding.btnNegative.text = negativeText
        binding.btnSubNegative.text = subNegativeText
        updatePositiveText(positiveText)
        updateNegativeText(negativeText)
        updateSubNegativeText(subNegativeText)

        binding.btnPositive.setOnClickListener {
            onPositiveListener?.invoke(this)
        }
        binding.btnNegative.setOnClickListener {
            onNegativeListener?.invoke(this)
        }
        binding.btnSubNegative.setOnClickListener {
            onSubNegativeListener?.invoke(this)
        }

        // The close icon dismisses directly and has no listener hook.
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    fun updateNegativeText(text: String?) {
        // The comparison is by reference, so an equal but distinct string is still assigned.
        // Passing null clears the label but still leaves the button visible.
        if (text !== negativeText) {
            negativeText = text
            binding.btnNegative.text = text
        }
        binding.btnNegative.isVisible = true
    }

    fun updatePositiveText(text: String?) {
        if (text !== positiveText) {
            positiveText = text
            binding.btnPositive.text = text
        }
        binding.btnPositive.isVisible = true
    }

    fun updateSubNegativeText(text: String?) {
        if (text !== subNegativeText) {
            subNegativeText = text
            binding.btnSubNegative.text = text
        }
        binding.btnSubNegative.isVisible = true
    }

    fun updateTitle(title: CharSequence?) {
        if (title !== titleText) {
            titleText = title
            binding.tvTitle.text = title
        }
        binding.tvTitle.isVisible = true
    }
}
