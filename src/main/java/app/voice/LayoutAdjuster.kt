package app.voice

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.melvaria.base.R
import kotlinx.coroutines.launch

/**
 * Kind 0 takes the keyboard height and keeps the convert button above it; 1 opens the multi-voice
 * history (after the sign-in check); 2
 * opens the recharge dialog (the coin icon and the character count).
 */
class LayoutAdjuster(private val fragment: MultiVoiceFragment, private val kind: Int) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val bottom = (p1 as Number).toInt()
                val button = fragment.binding.btnConvert
                (button.layoutParams as ConstraintLayout.LayoutParams).apply {
                    // With no keyboard a fixed dp_26 margin; else the keyboard height less the
                    // bottom inset, plus dp_10.
                    bottomMargin = if (bottom <= 0) {
                        fragment.getDimensionOffset(R.dimen.dp_26)
                    } else {
                        bottom - fragment.bottomInset + fragment.getDimensionOffset(R.dimen.dp_10)
                    }
                    button.layoutParams = this
                }
            }
            1 -> fragment.lifecycleScope.launch { WelcomeFlowCoroutine(fragment).run() }
            else -> fragment.lifecycleScope.launch { PurchaseDialogLauncher(fragment).launch() }
        }
    }
}
