/*
 * Bottom-sheet counterpart of the binding base classes: the binding named by the direct
 * superclass's first type argument is inflated by reflection once and cast to VB on each read.
 * onViewCreated is final, so subclasses start from onBindingReady, which runs after the window
 * background is cleared and the window is sized.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment as SheetDialogFragment

abstract class BaseSheetFragment<VB : ViewBinding> : SheetDialogFragment() {

    /**
     * Fails with ClassCastException if the direct superclass is not parameterized, since no check
     * comes before the cast.
     */
    private val lazyBinding by lazy { ((javaClass.genericSuperclass as java.lang.reflect.ParameterizedType).actualTypeArguments[0] as Class<*>).getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as ViewBinding }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return getBinding().root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val w = dialog?.window
        if (w != null) {
            w.setBackgroundDrawable(null)
            w.attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            w.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        return onBindingReady(savedInstanceState)
    }

    abstract fun onBindingReady(savedInstanceState: Bundle?)

    @Suppress("UNCHECKED_CAST")
    @get:JvmName("bindingValue") val binding: VB get() = lazyBinding as VB

    @Suppress("UNCHECKED_CAST")
    fun getBinding(): VB {
        return lazyBinding as VB
    }
}
