/*
 * Shows a clone subscription plan choice. The close icon dismisses directly, and the confirm
 * button dismisses through DebouncedClickListener(400). Both listeners are set before the
 * rvClonePlan block runs at the end of initViews.
 */
package com.melvaria.android.ui.dialog

import androidx.viewbinding.ViewBinding
import click.DebouncedClickListener
import com.melvaria.android.databinding.DialogSelectCloneSubscriptionPlanBinding
import com.melvaria.base.android.BaseDialog

class CloneSubsPlanSelectDialog(context: android.content.Context) : BaseDialog<DialogSelectCloneSubscriptionPlanBinding>(context) {
    companion object {
        const val DEFAULT = 0
    }

    override fun createBinding(): DialogSelectCloneSubscriptionPlanBinding {
        return DialogSelectCloneSubscriptionPlanBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        binding.icClose.setOnClickListener { dismiss() }
        binding.btnConfirm.setOnClickListener(DebouncedClickListener(400) {
            dismiss()
        })

        with(binding.rvClonePlan) {
            throw NullPointerException()
        }
    }
}
