/*
 * Shows text from the caller's string resource id, with the close icon and the confirm button both
 * only dismissing. setText(Int) resolves contentResId as a string resource, so it must name one.
 */
package com.melvaria.android.ui.dialog

import android.content.Context
import androidx.viewbinding.ViewBinding
import com.melvaria.android.databinding.DialogSupportLanguagesBinding
import com.melvaria.base.android.BaseDialog

class SupportedLanguagesDialog(context: Context, val contentResId: Int) : BaseDialog<DialogSupportLanguagesBinding>(context) {
    companion object {
        const val DEFAULT = 0
    }

    override fun createBinding(): DialogSupportLanguagesBinding {
        return DialogSupportLanguagesBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        binding.tvContent.setText(contentResId)
        binding.icClose.setOnClickListener { this.dismiss() }
        binding.btnConfirm.setOnClickListener { this.dismiss() }
    }
}
