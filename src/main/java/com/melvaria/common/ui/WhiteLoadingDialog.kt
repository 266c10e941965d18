/*
 * Shows a centered spinner that cannot be cancelled, with a LoadingDrawable as the root image. The
 * drawable starts right after show and stops right after dismiss.
 */
package com.melvaria.common.ui

import android.content.Context
import com.melvaria.base.android.BaseDialog
import com.melvaria.common.databinding.DialogLoadingBinding
import drawables.LoadingDrawable

class WhiteLoadingDialog(
    context: Context
) : BaseDialog<DialogLoadingBinding>(context) {

    /**
     * Built on first access, which happens in initViews when the drawable is attached to the root
     * image view.
     */
    private val loadingDrawable by lazy { LoadingDrawable(context) }

    /**
     * super.dismiss runs first. The cancel flags and the 0.5 dim amount are then reapplied, and
     * the drawable is stopped last.
     */
    override fun dismiss() {
        super.dismiss()
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setDimAmount(0.5f)
        loadingDrawable.stop()
    }

    override fun createBinding(): DialogLoadingBinding {
        return DialogLoadingBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        BaseDialog.applyCenterStyle(this)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding.root.setImageDrawable(loadingDrawable)
        // Passing 0 as the animation resource leaves the window with no enter or exit transition.
        window?.setWindowAnimations(0)
    }

    override fun show() {
        super.show()
        loadingDrawable.start()
    }

}
