/*
 * Runs the screen that links a Google or Facebook sign-in to an account. It reads the sign-in
 * details from the launching intent and closes itself if the token is empty or the provider is
 * neither of those two; otherwise it obtains the LoginViewModel. The first view-model state is
 * chosen only on a fresh start, so a recreated activity keeps whatever state the view model
 * already holds. The three collectors launched on lifecycleScope, the click listeners and the text
 * watchers all receive this activity, so they share its viewModel, loadingDialog, uiState and
 * binding.
 */
package com.melvaria.android.user.activity

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.account.BindAccountEmailInputState
import app.account.BindAccountState
import app.account.EmailBindConfirm
import app.account.LoginViewModel
import app.banner.LoadingDialogController
import app.util.isValidEmail
import app.voice2.ViewModelProviderHelper
import account.ui.BackOrBindClickListener
import account.ui.BindAccountCollector
import account.ui.BindAccountStateCollector2
import account.ui.BindAccountStatusCollector
import account.ui.BindButtonClickListener
import account.ui.BindAccountTextWatcher
import com.melvaria.android.user.R
import com.melvaria.android.user.databinding.ActivityBindAccountBinding
import com.melvaria.base.android.BaseActivity
import com.melvaria.common.reposity.net.bean.AuthProvider
import kotlinx.coroutines.launch

class BindAccountActivity : BaseActivity<ActivityBindAccountBinding>() {

    val loadingDialog = LoadingDialogController(1)
    lateinit var viewModel: LoginViewModel

    /**
     * Last top inset applied to the back button; dispatchInsets compares against it so the layout
     * is touched only when the inset changes.
     */
    internal var topInset = DEFAULT_TOP_INSET

    companion object {
        const val DEFAULT_TOP_INSET = 0
    }

    var uiState: BindAccountState = BindAccountEmailInputState

    var authProvider: AuthProvider? = null

    override fun setupContent(savedInstanceState: Bundle?) {
        val email = intent.getStringExtra("email")
        val token = intent.getStringExtra("state")
        // Without a non-empty token there is nothing to bind, so the activity closes before any
        // view model or listener is set up.
        if (token.isNullOrEmpty()) {
            finish()
            return
        }
        val username = intent.getStringExtra("name")
        val providerString = intent.getStringExtra("provider")
        // Only the Google and Facebook values are accepted; a missing or unknown provider string
        // finishes the activity and returns early.
        val provider = when (providerString) {
            AuthProvider.Google.value -> AuthProvider.Google
            AuthProvider.Facebook.value -> AuthProvider.Facebook
            else -> {
                finish()
                return
            }
        }
        this.authProvider = provider
        viewModel = ViewModelProviderHelper(this).get(LoginViewModel::class.java)

        if (savedInstanceState == null) {
            if (!email.isNullOrEmpty() && email.isValidEmail()) {
                viewModel.setState(EmailBindConfirm(email))
            } else {
                viewModel.setState(BindAccountEmailInputState)
            }
        }

        lifecycleScope.apply {
            launch(block = BindAccountStateCollector2(this@BindAccountActivity))
            launch(block = BindAccountStatusCollector(this@BindAccountActivity))
            launch(block = BindAccountCollector(this@BindAccountActivity))
        }

        binding.apply {
            tvUserName.text = username
            ivProviderIcon.setImageResource(
                if (provider == AuthProvider.Google) R.drawable.ic_bind_account_google
                else R.drawable.ic_bind_account_facebook
            )

            ivBack.setOnClickListener(BackOrBindClickListener(this@BindAccountActivity, 0))
            tvLinkGoLogin.setOnClickListener(BackOrBindClickListener(this@BindAccountActivity, 1))

            // The bind listener captures the provider, token and username as read at setup time.
            btnBind.setOnClickListener(BindButtonClickListener(this@BindAccountActivity, provider, token, username))
            btnChangeEmail.setOnClickListener(BackOrBindClickListener(this@BindAccountActivity, 2))

            edtEmail.addTextChangedListener(BindAccountTextWatcher(this@BindAccountActivity, 0))
            edtPwd.addTextChangedListener(BindAccountTextWatcher(this@BindAccountActivity, 1))
        }
    }

    fun Context.showLoadingDialog() {
        loadingDialog.show(this)
    }

    fun hideLoading(context: Context) {
        loadingDialog.dismiss(context)
    }

    /**
     * With the stored inset 0 and insets.top 48, the back button's top margin becomes 48 and 48 is
     * stored; a repeat call with 48 changes nothing. A first inset of 0 leaves the margin as set
     * in the layout.
     */
    override fun dispatchInsets(insets: Rect) {
        super.dispatchInsets(insets)
        val topInset = insets.top
        if (this.topInset != topInset) {
            binding.ivBack.apply {
                val params = layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = topInset
                layoutParams = params
            }
            this.topInset = topInset
        }
    }
}
