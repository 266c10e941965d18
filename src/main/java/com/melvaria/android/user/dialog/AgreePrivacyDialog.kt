/*
 * Shows a bottom-anchored dialog whose views are wired in initViews, which BaseDialog calls from
 * onCreate after the binding becomes the content. The agree button gets a PrivacyClickListener
 * bound to this dialog, wrapped in DebouncedClickListener with 400. The privacy line is the
 * formatted welcome string, with spans from CrashLogger.linkify that PolicySpanLambda builds
 * around the terms and policy texts.
 */
package com.melvaria.android.user.dialog

import account.ui.LoginActionHandler
import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.Gravity
import click.DebouncedClickListener
import com.melvaria.android.user.databinding.DialogAgreePrivacyBinding
import com.melvaria.base.android.BaseDialog
import com.melvaria.common.R
import spannable.SpanText as CrashLogger
import app.dialog.PrivacyClickListener
import flow.PolicySpanLambda

class AgreePrivacyDialog(
    context: Context,
    onAgree: LoginActionHandler
) : BaseDialog<DialogAgreePrivacyBinding>(context) {

    val onAgree: LoginActionHandler = onAgree

    override fun createBinding(): DialogAgreePrivacyBinding {
        return DialogAgreePrivacyBinding.inflate(layoutInflater)
    }

    override fun initViews() {

        window?.run {
            setWindowAnimations(com.melvaria.base.R.style.anim_bottom_in_out)
            setGravity(Gravity.BOTTOM)
        }

        binding.btnAgree.setOnClickListener(DebouncedClickListener(400, PrivacyClickListener(this, 0)))

        // Without LinkMovementMethod, the spans set below would draw but not react to taps.
        binding.tvPrivacy.movementMethod = LinkMovementMethod.getInstance()
        val termsOfUse = getStringById(R.string.terms_of_use)
        val policy = getStringById(R.string.policy)

        // The same termsOfUse and policy strings are both put into the format and given to
        // PolicySpanLambda, so the lambda receives the exact text it must locate.
        binding.tvPrivacy.setText(
            CrashLogger.linkify(
                context.getString(R.string.text_welfare_bottom, termsOfUse, policy),
                PolicySpanLambda(termsOfUse, policy, this, 7)
            )
        )

    }

}
