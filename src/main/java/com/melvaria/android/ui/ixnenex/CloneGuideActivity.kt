package com.melvaria.android.ui.ixnenex

import android.os.Bundle
import com.melvaria.android.databinding.ActivityCloneGuideBinding
import com.melvaria.base.android.BaseActivity
import listeners.BackClickListener

/** Introductory guidance screen shown before users start cloning their voice. */
class CloneGuideActivity : BaseActivity<ActivityCloneGuideBinding>() {

    override fun setupContent(savedInstanceState: Bundle?) {
        // The back icon is the only view given a click handler on this screen.
        binding.ivBack.setOnClickListener(BackClickListener(this, 9))
    }
}
