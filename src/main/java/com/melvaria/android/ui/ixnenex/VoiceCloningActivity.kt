/*
 * Entry screen for voice cloning that offers a choice between recording audio and uploading it.
 * Listeners tagged 0, 1 and 2 handle the back, record and upload buttons.
 */
package com.melvaria.android.ui.ixnenex

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import com.melvaria.android.R
import com.melvaria.android.databinding.ActivityVoiceCloningBinding
import com.melvaria.base.android.BaseActivity
import app.ixnenex.CloneActionClickListener
import app.contract.ResultContract

class VoiceCloningActivity : BaseActivity<ActivityVoiceCloningBinding>() {

    override fun dispatchInsets(insets: Rect) {
        // super runs first, and then the root's top and bottom padding are replaced with the
        // insets.
        super.dispatchInsets(insets)
        binding.root.setPadding(
            binding.root.paddingLeft, insets.top, binding.root.paddingRight, insets.bottom
        )
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        // Mirrors the two button backgrounds horizontally so they match right-to-left layouts.
        if (resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            binding.ivRecordBtnBg.scaleX = -1f
            binding.ivUploadBtnBg.scaleX = -1f
        }
        binding.includeHead.tvTitle.text = getString(R.string.voice_clone)
        binding.includeHead.ivBack.setOnClickListener(CloneActionClickListener(this, 0))
        binding.btnRecordAudio.setOnClickListener(CloneActionClickListener(this, 1))
        binding.btnUploadAudio.setOnClickListener(CloneActionClickListener(this, 2))
    }

    /**
     * Registered as a property so registration happens before the activity starts. Any result is
     * ignored here.
     */
    val pickAudioLauncher = registerForActivityResult(
        ResultContract(6)) { }

    companion object {
        const val DEFAULT_INT = 0
    }

}
