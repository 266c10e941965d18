/*
 * Shows a centered, wrap-sized, non-cancelable dialog whose root image holds a spinner drawable;
 * show starts the spinner after the base show, and dismiss stops it.
 */
package com.melvaria.common.ui

import android.content.Context
import android.view.Gravity
import android.view.WindowManager

import com.melvaria.base.android.BaseDialog
import com.melvaria.common.databinding.DialogLoadingBinding

import app.banner.LoadingSpinnerDrawable as e_2

/**
 * 常用公共加载动画Dialog
 */
class LoadingDialog(context: Context) : BaseDialog<DialogLoadingBinding>(context) {
    /**
     * Created on first use and then reused, so show, dismiss and initViews all act on the same
     * drawable.
     */
    private val spinner by lazy { e_2(context) }

    override fun createBinding(): DialogLoadingBinding = DialogLoadingBinding.inflate(layoutInflater)

    /**
     * Also reapplies the non-cancelable flags and a 0.5 dim amount to the window before stopping
     * the spinner.
     */
    override fun dismiss() {
        super.dismiss()
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setDimAmount(0.5f)
        spinner.stop()
    }

    override fun show() {
        super.show()
        spinner.start()
    }

    override fun initViews() {
        window?.apply {
            setGravity(Gravity.CENTER)
            attributes.width = WindowManager.LayoutParams.WRAP_CONTENT
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // The binding's root view displays the spinner.
        binding.root.setImageDrawable(spinner)
        window?.setWindowAnimations(0)
    }
}
