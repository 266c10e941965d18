/*
 * Base for fragments that pair a ViewBinding with a ViewModel. Both are created lazily on first
 * access: the binding by reflecting on the direct superclass's first type argument, and the view
 * model through the subclass's createViewModel. The binding root becomes the fragment view, and
 * onViewReady is the subclass hook once the view exists.
 */
package app.base

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import compat.ColorResolver
import compat.DrawableResolver
import java.lang.reflect.ParameterizedType

abstract class BaseFragment<VB : ViewBinding, VM : ViewModel> : Fragment() {

    private val lazyViewModel by lazy { createViewModel() }
    private val lazyBinding by lazy { inflateBinding() }

    abstract fun createViewModel(): VM

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        return onViewReady(savedInstanceState)
    }

    abstract fun onViewReady(savedInstanceState: Bundle?)

    /**
     * Each BaseFragment child receives the same insets and passes them on to its own children in
     * turn; children of other fragment types are skipped.
     */
    open fun dispatchWindowInsets(insets: Rect) {
        childFragmentManager.fragments.forEach {
            if (it is BaseFragment<*, *>) it.dispatchWindowInsets(insets)
        }
    }

    fun getColor2(resId: Int): Int {
        // requireContext throws when the fragment is not attached.
        val context = requireContext()
        return ColorResolver.getColor(context, resId)
    }

    fun getDimensionOffset(@DimenRes resId: Int): Int {
        // The pixel offset truncates toward zero, so 10.7px gives 10.
        return resources.getDimensionPixelOffset(resId)
    }

    fun getDrawable(@DrawableRes resId: Int): Drawable? {
        val context = requireContext()
        return DrawableResolver.getDrawable(context, resId)
    }

    @Suppress("UNCHECKED_CAST")
    open fun inflateBinding(): VB {
        // Only the direct superclass is checked, so a non-generic class between the subclass and
        // BaseFragment reaches the exception.
        val type = javaClass.genericSuperclass

        if (type is ParameterizedType) {
            val clazz = type.actualTypeArguments[0]
            val method = (clazz as Class<*>).getMethod("inflate", LayoutInflater::class.java)
            return method.invoke(null, layoutInflater) as VB
        } else {
            throw RuntimeException("Can't inflate $type")
        }
    }

    /**
     * JvmName avoids a JVM signature clash with getBinding() and getViewModel().
     */
    @get:JvmName("bindingValue") val binding: VB get() = lazyBinding
    @get:JvmName("vbValue") val vb: VB get() = lazyBinding
    @get:JvmName("viewModelValue") val viewModel: VM get() = lazyViewModel

    fun getBinding(): VB {
        return lazyBinding
    }

    fun getViewModel(): VM {
        return lazyViewModel
    }

    fun getStringById(@StringRes id: Int): String = getString(id)

    fun getFormattedString(@StringRes resId: Int, vararg formatArgs: Any): String {
        return getString(resId, *formatArgs)
    }
}
