package base

import android.graphics.Rect
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.melvaria.base.android.BaseActivity

/** BaseActivity as the older screens extend it: initView is their setup, applyInsets gets the bar insets when they change. */
abstract class BaseBindingActivity<VB : ViewBinding> : BaseActivity<VB>() {
    abstract fun initView(savedInstanceState: Bundle?)

    final override fun setupContent(savedInstanceState: Bundle?) = initView(savedInstanceState)

    open fun applyInsets(insets: Rect) {}

    private var appliedInsets: Rect? = null

    // Called after every layout; the screen applies the insets when they change (applying them may lay the screen out again).
    override fun dispatchInsets(insets: Rect) {
        super.dispatchInsets(insets)
        if (insets != appliedInsets) applyInsets(insets).also { appliedInsets = insets }
    }
}
