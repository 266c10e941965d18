/*
 * Inflates a load-failed layout once, at construction, and puts it into the given
 * ConstraintLayout, with layout params that the caller's callback builds from the binding.
 */
package app.banner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.melvaria.common.databinding.LayoutLoadFailedBinding

class LoadFailedView(
    private val anchorView: ConstraintLayout,
    private val onViewAdded: (LayoutLoadFailedBinding) -> ViewGroup.LayoutParams,
) {

    private val binding = LayoutLoadFailedBinding.inflate(LayoutInflater.from(anchorView.context))

    fun attachView() {
        binding.let { binding1 ->
            anchorView.removeView(binding1.root)
            binding.root.layoutParams = onViewAdded.invoke(binding1)
            // The root's tag refers to this object, so code that holds only the view can reach it.
            binding.root.tag = this
            anchorView.addView(binding1.root)
        }
    }
}
