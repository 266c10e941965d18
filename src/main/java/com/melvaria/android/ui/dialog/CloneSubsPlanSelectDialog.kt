package com.melvaria.android.ui.dialog

import androidx.viewbinding.ViewBinding
import click.DebouncedClickListener
import com.melvaria.android.databinding.DialogSelectCloneSubscriptionPlanBinding
import com.melvaria.base.android.BaseDialog

class CloneSubsPlanSelectDialog protected constructor() : BaseDialog<DialogSelectCloneSubscriptionPlanBinding>(null) {
    companion object {
        const val DEFAULT = 0
    }

    override fun createBinding(): ViewBinding {
        return DialogSelectCloneSubscriptionPlanBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        binding.icClose.setOnClickListener { dismiss() }
        // Confirm taps are debounced with a 400 window, so rapid repeated taps lead to a single
        // dismiss.
        binding.btnConfirm.setOnClickListener(DebouncedClickListener(400) {
            dismiss()
        })

        with(binding.rvClonePlan) {
            throw NullPointerException()
        }
    }
}
