/*
 * Shows a congratulation with a single positive button that dismisses it. The dialog keeps no
 * state and takes no input beyond the context.
 */
package com.melvaria.android.ui.dialog

import androidx.viewbinding.ViewBinding
import com.melvaria.android.databinding.DialogCongratulationsBinding
import com.melvaria.base.android.BaseDialog

class CongratulationDialog(context: android.content.Context) : BaseDialog<DialogCongratulationsBinding>(context) {
    companion object {
        const val DEFAULT = 0
    }

    override fun createBinding(): DialogCongratulationsBinding {
        return DialogCongratulationsBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        binding.btnPositive.setOnClickListener {
            dismiss()
        }
    }
}
