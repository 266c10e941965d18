package app.viewmodel

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.melvaria.android.R
import com.melvaria.common.databinding.LayoutLoadFailedBinding

/**
 * Fills the voice screen's load-failure view: its [message] and a retry that drops the view and
 * loads the voices again from the first page. Kind 0 sits under the title, any other kind under
 * the class tabs. Returns where the view goes.
 */
class HintOverlayAction(
    private val message: String?,
    private val fragment: SelectVoiceFragment,
    private val kind: Int,
) : (LayoutLoadFailedBinding) -> ViewGroup.LayoutParams {
    override fun invoke(binding: LayoutLoadFailedBinding): ViewGroup.LayoutParams {
        binding.tv.text = message
        binding.btn.setOnClickListener {
            fragment.binding.root.removeView(binding.root)
            fragment.viewModel.updateSettings { it.copy(page = 1) }
        }
        binding.root.visibility = View.VISIBLE
        return ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            topToBottom = if (kind == 0) R.id.motion_title else R.id.view_separator
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        }
    }
}
