package com.melvaria.common.ui

import android.content.Context
import android.view.Gravity
import android.view.WindowManager

import com.melvaria.base.android.BaseDialog
import com.melvaria.common.databinding.DialogLoadingBinding

import hb.e_2

import p1.a_2

/**
 * 常用公共加载动画Dialog
 */
class LoadingDialog(context: Context) : BaseDialog(context) {
    /**
     * Created lazily once, so setupWindow, show and dismiss share one drawable.
     */
    private val spinner by lazy { e_2(context) }

    override fun inflateBinding(): a_2 = DialogLoadingBinding.inflate(layoutInflater)

    override fun dismiss() {
        super.dismiss()
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setDimAmount(0.5f)
        // Stops the spinner animation while hidden; show() restarts it.
        spinner.stop()
    }

    override fun show() {
        super.show()
        spinner.start()
    }

    override fun setupWindow() {
        window?.apply {
            setGravity(Gravity.CENTER)
            attributes.width = WindowManager.LayoutParams.WRAP_CONTENT
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        // Back press and outside taps cannot close it; only dismiss() hides the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        (getBinding() as DialogLoadingBinding).root.setImageDrawable(spinner)
        window?.setWindowAnimations(0)
    }
}
