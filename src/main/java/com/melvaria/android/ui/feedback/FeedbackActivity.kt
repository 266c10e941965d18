/*
 * Shows a feedback form with required email and content fields and a submit button that is enabled
 * only while neither field is blank. Setup pre-fills the email, wires the back and submit
 * listeners, and starts an email coroutine and a submit coroutine in lifecycleScope, each given
 * this activity.
 */
package com.melvaria.android.ui.feedback

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.view.updatePadding
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.lifecycleScope
import app.account2.AccountManager
import app.account2.Analytics
import app.banner.LoadingDialogController
import app.chat.BackClickListener
import app.chat.EmailCoroutine
import app.chat.SubmitCoroutine
import app.chat.ChatViewModel
import app.voice2.ViewModelProviderHelper
import voice.DefaultUserProvider
import com.melvaria.android.databinding.ActivityFeedbackBinding
import com.melvaria.base.android.BaseActivity
import com.melvaria.common.R
import kotlinx.coroutines.launch

class FeedbackActivity : BaseActivity<ActivityFeedbackBinding>() {
    companion object {
        /**
         * It is an extension on FeedbackActivity so the companion can reach the instance's
         * binding; isNotBlank treats whitespace-only text as empty, so "  " keeps the button
         * disabled.
         */
        private fun FeedbackActivity.updateSubmitState() {
            // 判断当前 UI 上的输入内容是否为空
            binding.btnSubmit.isEnabled =
                binding.edtEmail.text.isNotBlank() && binding.edtContent.text.isNotBlank()
        }

        private fun createRequiredLabel(label: String): SpannableString {
            // For label "Email" the result is "Email *" (length 7), so the span covers indices 5
            // to 7, which are the space and the asterisk.
            return SpannableString("$label *").apply {
                // 计算星号的位置（最后一个字符）
                val starStart = label.length // 星号前一个字符的位置
                val starEnd = length

                setSpan(
                    ForegroundColorSpan(0xFFF44548.toInt()), // 设置红色
                    starStart, starEnd,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    internal val contextHelper = LoadingDialogController(1)

    internal val viewModel by lazy { ViewModelProviderHelper(this).get(ChatViewModel::class.java) }

    fun Context.bindContext() {
        contextHelper.show(this)
    }

    override fun dispatchInsets(insets: Rect) {
        super.dispatchInsets(insets)
        binding.headerTitle.root.apply { updatePadding(top = insets.top) }
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        binding.headerTitle.ivBack.setOnClickListener(BackClickListener(this, 0))
        binding.headerTitle.tvTitle.setText(R.string.feedback)

        val lastEmail = Analytics.getInstance().getKV("last_feedback_email", null)
        // takeIf turns an empty stored value into null, so "" falls through to the account email
        // just like a missing key.
        val defaultEmail = lastEmail?.takeIf { it.isNotEmpty() } ?: AccountManager.getNewAccount()?.accountEmail
        if (defaultEmail != DefaultUserProvider.getUserId()) {
            binding.edtEmail.setText(defaultEmail)
        }

        binding.tvEmailTag.text = createRequiredLabel(getString(com.melvaria.android.user.R.string.email))
        binding.tvContentTag.text = createRequiredLabel(getString(com.melvaria.common.R.string.content))
        binding.btnSubmit.setOnClickListener(BackClickListener(this, 1))
        // The pre-filled email is set before these listeners exist, so it does not run
        // updateSubmitState; the button keeps its current state until the first edit.
        binding.edtContent.addTextChangedListener { updateSubmitState() }
        binding.edtEmail.addTextChangedListener { updateSubmitState() }
        val scope = lifecycleScope
        scope.launch(block = EmailCoroutine(this))
        scope.launch(block = SubmitCoroutine(this))
    }
}
