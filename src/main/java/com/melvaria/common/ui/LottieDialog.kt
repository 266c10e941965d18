/*
 * Hosts a Lottie animation view whose animator events go to a separate listener that is given this
 * dialog. Dismissing first clears the root view's animation, then sets the window dim to 0.5.
 */
package com.melvaria.common.ui

import android.content.Context
import com.melvaria.base.android.BaseDialog
import com.melvaria.common.databinding.DialogLottieBinding

class LottieDialog(
    context: Context
) : BaseDialog<DialogLottieBinding>(context) {

    var keepShowing = false

    override fun dismiss() {
        binding.root.clearAnimation()
        super.dismiss()
        window?.setDimAmount(0.5f)
    }

    override fun createBinding(): DialogLottieBinding {
        return DialogLottieBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        binding.lottieView.addAnimatorListener(app.ui.DismissAnimatorListener(this, 1))
    }

}
