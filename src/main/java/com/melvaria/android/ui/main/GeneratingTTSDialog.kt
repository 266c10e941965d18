/*
 * A loading dialog that the user cannot cancel, showing a conversion hint and a looping Lottie
 * animation scaled 1.5 times. show() sets the flag and configures everything before displaying the
 * window, then starts playback; dismiss() clears the root view's animation before closing.
 */
package com.melvaria.android.ui.main

import android.content.Context
import androidx.viewbinding.ViewBinding
import app.ui.DismissAnimatorListener
import com.airbnb.lottie.LottieDrawable
import com.melvaria.android.R
import com.melvaria.android.databinding.DialogGeneratingTtsBinding
import com.melvaria.base.android.BaseDialog

class GeneratingTTSDialog(context: Context) : BaseDialog<DialogGeneratingTtsBinding>(context) {
    /**
     * Set to true in show(); nothing in this class sets it back to false.
     */
    var showing: Boolean = false

    override fun dismiss() {
        binding.root.clearAnimation()
        super.dismiss()
        window?.setDimAmount(0.5f)
    }

    override fun createBinding(): DialogGeneratingTtsBinding {
        return DialogGeneratingTtsBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        binding.lottieView.addAnimatorListener(DismissAnimatorListener(this, 0))
    }

    override fun show() {
        showing = true
        binding.tvContent.text = getStringById(R.string.hint_convert_loading)
        binding.lottieView.setAnimation("lottie/convert_tts.json")
        binding.lottieView.repeatCount = LottieDrawable.INFINITE
        binding.lottieView.scaleX = 1.5f
        binding.lottieView.scaleY = 1.5f
        window?.setDimAmount(0.5f)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        super.show()
        // Playback starts after super.show(), once the dialog's window has been shown.
        binding.lottieView.playAnimation()
    }
}
