/*
 * Bottom-sheet fragment that asks the user to accept the privacy policy. Once the binding is
 * ready, it logs a view event and pins the window to the bottom at full height. It then wires
 * debounced cancel and agree buttons to PrivacyDialogClickListener. Last, it fills the description
 * with a spannable shaped by PrivacySpanBuilder, in which the policy text is clickable.
 */
package app.dialog

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.ViewGroup
import app.base.BaseSheetFragment
import spannable.SpanText as CrashLogger
import app.voice2.CommonUtils
import click.DebouncedClickListener as DebounceClickListener
import com.google.android.play.core.appupdate.b_2
import com.melvaria.android.user.databinding.DialogFragmentPrivacyBinding
import com.melvaria.common.R
import kotlin.math.max

class PrivacyDialog : BaseSheetFragment<DialogFragmentPrivacyBinding>() {

    override fun onBindingReady(savedInstanceState : Bundle?) {
        b_2.o("Privacy_Policy_Pop_up")

        dialog?.run {
                window?.let {
                    it.setGravity(Gravity.BOTTOM)
                    it.attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }

        binding.tvCancel.setOnClickListener(DebounceClickListener(400, PrivacyDialogClickListener(this, PrivacyDialogClickListener.TYPE_CANCEL)))
        binding.tvAgree.setOnClickListener(DebounceClickListener(400, PrivacyDialogClickListener(this, PrivacyDialogClickListener.TYPE_AGREE)))

        val policyText = getString(R.string.policy)
        val hint1 = getString(com.melvaria.android.user.R.string.pp_desc_hint1)
        val hint2 = getString(com.melvaria.android.user.R.string.pp_desc_hint2)

        // Clickable spans only react to taps when the TextView has a link movement method, so
        // without this line the policy text in the description could not be tapped.
        binding.tvDesc.movementMethod = LinkMovementMethod.getInstance()
        // The format string receives policyText twice, in the first and fourth positions, and
        // PrivacySpanBuilder then colors hint1, hint2 and policyText in the formatted result.
        binding.tvDesc.text = CrashLogger.spannable(
            CommonUtils.appContext
                .getString(com.melvaria.android.user.R.string.pp_dialog_desc, policyText, hint1, hint2, policyText),
            PrivacySpanBuilder(this, hint1, hint2, policyText)
        )

        // Side padding on the title so it clears the wider of the two buttons
        val paddingTemp = max(
            binding.tvCancel.paint.measureText(binding.tvCancel.text.toString()),
            binding.tvAgree.paint.measureText(binding.tvAgree.text.toString())
        )
        // Example: if the wider button label measures 84.6 px, toInt truncates it to 84, and each
        // side of the title gets 94 px of padding.
        binding.tvTitle.setPadding(paddingTemp.toInt() + 10, 0, paddingTemp.toInt() + 10, 0)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
