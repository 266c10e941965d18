/*
 * Base for dialog fragments whose view comes from a ViewBinding named as a superclass's first type
 * argument. The binding is inflated by reflection once, on first access, and its root becomes the
 * fragment view. After the view exists, the dialog window is made transparent, full width and
 * centered, and only then is the subclass's onBindingReady called.
 */
package app.base

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment() {

    private val lazyBinding by lazy { inflateBinding() }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = getBinding().root
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val dialog = this.dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                window.setBackgroundDrawable(null)
                window.attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
                window.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
                window.attributes.gravity = Gravity.CENTER
            }
        }
        return onBindingReady(savedInstanceState)
    }

    abstract fun onBindingReady(savedInstanceState: Bundle?)

    /**
     * JvmName renames these getters so they do not clash on the JVM with the explicit getBinding()
     * function.
     */
    @get:JvmName("bindingValue") val binding: VB get() = lazyBinding
    @get:JvmName("vbValue") val vb: VB get() = lazyBinding

    fun getBinding(): VB {
        return lazyBinding
    }

    @Suppress("UNCHECKED_CAST")
    open fun inflateBinding(): VB {
        // Walks up the class hierarchy to the nearest parameterized superclass
        var type: Type? = javaClass.genericSuperclass
        // A non-generic intermediate subclass yields a plain Class, so that class's own superclass
        // is checked next, until a parameterized one appears.
        while (type != null && type !is ParameterizedType) {
            type = (type as? Class<*>)?.genericSuperclass
        }
        if (type !is ParameterizedType) {
            throw RuntimeException()
        }
        // The first type argument must be a binding class with a static inflate(LayoutInflater);
        // invoking with a null receiver calls it statically.
        return ((type.actualTypeArguments[0]) as Class<*>)
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as VB
    }

    fun show(fragmentManager: FragmentManager) {
        // Tags the transaction with the simple class name.
        show(fragmentManager, this::class.simpleName)
    }

    fun getFormattedString(@StringRes resId: Int, vararg formatArgs: Any): String {
        return getString(resId, *formatArgs)
    }
}
