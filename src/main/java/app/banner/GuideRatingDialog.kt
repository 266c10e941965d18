/*
 * Shows a rating prompt that neither back nor an outside tap can close. Each of its four controls
 * hands a kind to GuideRatingClickListener, which does the work and then dismisses this dialog.
 */
package app.banner

import android.os.Bundle
import com.melvaria.common.databinding.DialogFragmentGuideRatingBinding
import app.base.BaseDialogFragment

class GuideRatingDialog : BaseDialogFragment<DialogFragmentGuideRatingBinding>() {

    override fun onBindingReady(savedInstanceState: Bundle?) {
        // The dialog is null until the fragment has created its Dialog, and the safe call skips
        // the flags in that case.
        dialog?.let { dialog1 ->
            dialog1.setCancelable(false)
            dialog1.setCanceledOnTouchOutside(false)
        }
        binding.btnPositive.setOnClickListener(GuideRatingClickListener(this, 0))
        binding.btnNegative.setOnClickListener(GuideRatingClickListener(this, 1))
        // Neutral (2) and close (3) both fall into the listener's else branch, so each of them
        // only dismisses.
        binding.btnNeutral.setOnClickListener(GuideRatingClickListener(this, 2))
        binding.ivClose.setOnClickListener(GuideRatingClickListener(this, 3))
    }

    companion object {
        /**
         * This equals the kind given to the positive button's listener.
         */
        const val ACTION_RATE: Int = 0
    }
}
