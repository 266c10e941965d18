/*
 * Shows a centered spinner that cannot be cancelled. Its drawable starts only after the window is
 * shown and stops only after the window is dismissed.
 */
package com.melvaria.common.ui

import android.content.Context
import com.melvaria.base.android.BaseDialog
import com.melvaria.common.databinding.DialogLoadingBinding
import app.banner.LoadingSpinnerDrawable

class PrimaryLoadingDialog(
    context: Context
) : BaseDialog<DialogLoadingBinding>(context) {

    /**
     * Created lazily on first use, which happens when initViews sets it as the root image.
     */
    private val loadingDrawable by lazy { LoadingSpinnerDrawable(context) }

    /**
     * After super.dismiss, the cancel flags and dim amount are set again, then the spinner stops,
     * so the drawable stops only once the window is gone.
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
        // Passing 0 gives the window no animation style, so the spinner appears and disappears
        // without a transition.
        window?.setWindowAnimations(0)
    }

    override fun show() {
        super.show()
        loadingDrawable.start()
    }

}
