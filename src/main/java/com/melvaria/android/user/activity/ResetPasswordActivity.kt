/*
 * Runs a password-reset form made of an account email, a verification code, a new password and its
 * confirmation. Intent extras can fix the email, which shows it as a label in place of the
 * editable field and hides the back-to-login link. Text watchers, click listeners and three
 * collectors all receive this activity. Validation runs on focus loss and in validateEmail, and
 * its results become ResetPasswordState values. handleEvent turns each of these into a visible tip
 * or a message, and type 7 ends the screen with RESULT_OK.
 */
package com.melvaria.android.user.activity

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import app.util.isValidEmail
import app.util.isValidPassword
import app.util.showTextDefault
import app.account.ResetPasswordState
import app.account.ResetPasswordViewModel
import app.banner.LoadingDialogController
import app.voice2.ViewModelProviderHelper
import account.ui.ResetPasswordClickListener
import account.ui.ResetPasswordEventCollector
import account.ui.ResetPasswordFlowCollector
import account.ui.ResetPasswordStateCollector2
import account.ui.ResetPasswordTextWatcher
import com.melvaria.android.user.databinding.ActivityResetPasswordBinding
import com.melvaria.base.android.BaseActivity
import com.melvaria.common.R
import kotlinx.coroutines.launch

class ResetPasswordActivity :
    BaseActivity<ActivityResetPasswordBinding>(),
    android.view.View.OnFocusChangeListener {

    /**
     * The back button's top margin is updated only when the top inset changes, but the root's
     * bottom padding is reset to insets.bottom on every call.
     */
    override fun dispatchInsets(insets: Rect) {
        super.dispatchInsets(insets)
        val topInset = insets.top
        if (topInset != this.topInset) {
            binding.ivBack.apply {
                updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    this.topMargin = topInset
                }
            }
            this.topInset = topInset
        }

        binding.root.apply {
            setPadding(paddingLeft, paddingTop, paddingRight, insets.bottom)
        }
    }

    companion object {
        const val DEFAULT_INT = 0
    }

    lateinit var viewModel: ResetPasswordViewModel

    /**
     * Set only when the intent marks the email as fixed and supplies a non-empty one; getAccount
     * prefers it over the text field.
     */
    private var fixedEmail: String? = null

    /**
     * Read straight from the intent, so it can be true while fixedEmail stays null when no email
     * was passed; the editable field is then shown.
     */
    internal var emailFixed = false

    val loadingDialog = LoadingDialogController(1)

    override fun setupContent(savedInstanceState: Bundle?) {
        viewModel = ViewModelProviderHelper(this).get(ResetPasswordViewModel::class.java)
        emailFixed = intent.getBooleanExtra("IsEmailFixed", false)
        val email = intent.getStringExtra("Email")
        if (emailFixed && !email.isNullOrEmpty()) {
            fixedEmail = email
            binding.apply {
                tvFixedAccount.text = email
                tvFixedAccount.isVisible = true
                tvFixedAccountHead.isVisible = true
                edtAccount.isVisible = false
                tvBackToLogin.isVisible = false
            }
        } else {
            binding.apply {
                edtAccount.setText(email)
                tvFixedAccount.isVisible = false
                tvFixedAccountHead.isVisible = false
                edtAccount.isVisible = true
                tvBackToLogin.isVisible = true
                // The back-to-login link gets a listener only in this editable mode; in fixed mode
                // it is hidden and left without one.
                tvBackToLogin.setOnClickListener(ResetPasswordClickListener(this@ResetPasswordActivity, 0))
            }
        }

        binding.apply {
            ivBack.setOnClickListener(ResetPasswordClickListener(this@ResetPasswordActivity, 1))
            tvSendVerificationCode.setOnClickListener(ResetPasswordClickListener(this@ResetPasswordActivity, 2))
            btnSubmit.setOnClickListener(ResetPasswordClickListener(this@ResetPasswordActivity, 3))

            edtAccount.addTextChangedListener(ResetPasswordTextWatcher(this@ResetPasswordActivity, 0))
            // This activity is the single focus listener for all four fields, and onFocusChange
            // tells them apart by view. It has no branch for the verification code field, so
            // losing focus there triggers nothing.
            edtAccount.onFocusChangeListener = this@ResetPasswordActivity

            edtVerifyCode.addTextChangedListener(ResetPasswordTextWatcher(this@ResetPasswordActivity, 1))
            edtVerifyCode.onFocusChangeListener = this@ResetPasswordActivity

            edtPwd.addTextChangedListener(ResetPasswordTextWatcher(this@ResetPasswordActivity, 2))
            edtPwd.onFocusChangeListener = this@ResetPasswordActivity

            edtConfirmPwd.addTextChangedListener(ResetPasswordTextWatcher(this@ResetPasswordActivity, 3))
            edtConfirmPwd.onFocusChangeListener = this@ResetPasswordActivity
        }

        lifecycleScope.apply {
            launch(block = ResetPasswordEventCollector(this@ResetPasswordActivity))
            launch(block = ResetPasswordFlowCollector(this@ResetPasswordActivity))
            launch(block = ResetPasswordStateCollector2(this@ResetPasswordActivity))
        }
    }

    /**
     * Validation runs only when a field loses focus; each failure becomes a ResetPasswordState
     * that handleEvent shows.
     */
    override fun onFocusChange(
        v: android.view.View?,
        hasFocus: Boolean
    ) {
        if (!hasFocus) {
            if (v == binding.edtAccount) {
                validateEmail(binding.edtAccount.text.toString())
            } else if (v == binding.edtPwd) {
                if (!binding.edtPwd.text.toString().isValidPassword()) {
                    handleEvent(
                        ResetPasswordState(
                            3,
                            R.string.pwd_valid
                        )
                    )
                }
            } else if (v == binding.edtConfirmPwd) {
                val pwd = binding.edtPwd.text.toString()
                // contentEquals compares character by character, so "abc" against "abc " fails and
                // shows the confirm-password tip as type 4.
                if (!binding.edtConfirmPwd.text.toString().contentEquals(pwd)) {
                    handleEvent(
                        ResetPasswordState(
                            4,
                            R.string.pwd_confirm_valid
                        )
                    )
                }
            }
        }
    }

    /**
     * Enables submit only when the account, both password fields and the code are all non-empty;
     * formats are not checked here. Through getAccount a fixed email counts as a filled account
     * even though edtAccount is hidden.
     */
    fun updateSubmitButton() {
        binding.btnSubmit.isEnabled =
            getAccount().isNotEmpty() &&
            !binding.edtPwd.text.isNullOrEmpty() &&
            !binding.edtConfirmPwd.text.isNullOrEmpty() &&
            !binding.edtVerifyCode.text.isNullOrEmpty()
    }

    /**
     * Emptiness is checked before format so each case gets its own message, both on the email tip
     * as type 1. Only a valid address hides that tip and returns true.
     */
    fun validateEmail(email: String): Boolean {
        when {
            email.isEmpty() -> {
                handleEvent(ResetPasswordState(1, R.string.email_empty))
                return false
            }
            !email.isValidEmail() -> {
                handleEvent(ResetPasswordState(1, R.string.email_invalid))
                return false
            }
            else -> {
                binding.tvEmailTip.isVisible = false
                return true
            }
        }
    }

    fun getAccount(): String {
        return fixedEmail ?: binding.edtAccount.text.toString()
    }

    fun Context.showLoadingDialog() {
        loadingDialog.show(this)
    }

    fun hideLoading(context: Context) {
        loadingDialog.dismiss(context)
    }

    internal var topInset = DEFAULT_INT
    var codeSendAllowed = true

    /**
     * Resolves messageRes to text, with 0 meaning no text, then routes by type. Types 1 to 4 show
     * the email, code, password or confirm-password tip with that text. Types 5 and 6 pass
     * non-null text to showTextDefault, and 7 does the same and then returns RESULT_OK and
     * finishes. Other types are ignored. For example, ResetPasswordState(3, R.string.pwd_valid)
     * reveals tvPwdTip with that string.
     */
    fun handleEvent(event: ResetPasswordState) {
        val text = when (event.messageRes) {
            0 -> null
            else -> getString(event.messageRes)
        }
        when (event.type) {
            1 -> {
                binding.tvEmailTip.apply {
                    isVisible = true
                    setText(text)
                }
            }

            2 -> {
                binding.tvVerifyCodeTip.apply {
                    isVisible = true
                    setText(text)
                }
            }

            3 -> {
                binding.tvPwdTip.apply {
                    isVisible = true
                    setText(text)
                }
            }

            4 -> {
                binding.tvConfirmPwdTip.apply {
                    isVisible = true
                    setText(text)
                }
            }

            5 -> {
                text?.let {
                    showTextDefault(it)
                }
            }

            6 -> {
                text?.let { showTextDefault(it) }
            }

            7 -> {
                text?.let { showTextDefault(it) }
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }
}
