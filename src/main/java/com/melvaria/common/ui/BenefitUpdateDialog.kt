/*
 * Shows a bottom-anchored dialog that back press and outside touches cannot cancel. It fills two
 * labels with formatted counts, and only its positive button closes it.
 */
package com.melvaria.common.ui

import android.view.Gravity
import com.melvaria.base.android.BaseDialog
import com.melvaria.common.databinding.DialogBenefitUpdateBinding
import app.ui.MineFragment
import click.onClick as action

class BenefitUpdateDialog(
    context: android.content.Context
) : BaseDialog<DialogBenefitUpdateBinding>(context) {

    override fun createBinding(): DialogBenefitUpdateBinding {
        return DialogBenefitUpdateBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        window?.apply {
            setGravity(Gravity.BOTTOM);
        }
        // Both arguments are constants here. 0L / 10 is 0, so max gives 1, and the next line's max
        // gives 10. formatCount therefore receives 1 and 10 on every run.
        binding.tvCoin.text = MineFragment.formatCount(Math.max(1L, 0L / 10))
        binding.tvChar.text = MineFragment.formatCount(Math.max(10L, 0L))
        binding.btnPositive.action {
            dismiss()
        }
    }
}
