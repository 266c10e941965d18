package base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.base.BaseDialogFragment

/** BaseDialogFragment as the older screens extend it: initView is their setup. */
abstract class BaseBindingDialogFragment<VB : ViewBinding> : BaseDialogFragment<VB>() {
    abstract fun initView(savedInstanceState: Bundle?)

    final override fun onBindingReady(savedInstanceState: Bundle?) = initView(savedInstanceState)
}
