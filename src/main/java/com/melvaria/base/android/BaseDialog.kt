/*
 * Dialog base with a lazily created ViewBinding that closes itself when its lifecycle owner is
 * destroyed. The final onCreate sets the binding root as content and sizes the window to full
 * width and wrapped height. It then calls initViews, so subclasses can adjust the window there.
 * The owner is the dialog's context, or its base context when that context is a ContextWrapper. It
 * is observed from onCreate and onStart, and dismiss unregisters.
 */
package com.melvaria.base.android

import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.melvaria.base.R

abstract class BaseDialog<VB : ViewBinding>(context: Context) : Dialog(context, R.style.Theme_NoTitle_Dialog),
    LifecycleEventObserver {

    abstract fun createBinding(): VB

    abstract fun initViews()

    val binding: VB by lazy {
        createBinding()
    }

    /**
     * Only dismisses while showing, so a dialog that is already gone is not dismissed again when
     * the owner is destroyed.
     */
    final override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY && isShowing) {
            dismiss()
        }
    }

    override fun dismiss() {
        // Only one wrapper level is removed; an owner under a deeper chain of wrappers is not
        // found, and no observer is removed.
        val ctx = if (context is ContextWrapper) (context as ContextWrapper).baseContext else context

        (ctx as? LifecycleOwner)?.lifecycle?.removeObserver(this)

        super.dismiss()
    }

    fun getStringById(@StringRes id: Int): String {
        return context.getString(id)
    }

    fun getString(@StringRes id: Int): String = context.getString(id)

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The observer is added in onCreate and again on each show in onStart, and removed in dismiss.
        val ctx = if (context is ContextWrapper) (context as ContextWrapper).baseContext else context
        (ctx as? LifecycleOwner)?.lifecycle?.addObserver(this)

        setContentView(binding.root)

        window?.attributes?.run {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            width = ViewGroup.LayoutParams.MATCH_PARENT
        }

        initViews()
    }

    /**
     * LifecycleRegistry ignores adding an observer that is already registered, so adding again on
     * each show does not duplicate it.
     */
    override fun onStart() {
        super.onStart()
        val ctx = if (context is ContextWrapper) (context as ContextWrapper).baseContext else context
        (ctx as? LifecycleOwner)?.lifecycle?.addObserver(this)
    }

    companion object {
        @JvmStatic
        fun applyCenterStyle(dialog: BaseDialog<*>) {
            dialog.window?.run {
                setGravity(Gravity.CENTER)
                attributes?.width = ViewGroup.LayoutParams.WRAP_CONTENT
                attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                setDimAmount(0.8f)
            }
        }
    }

}
