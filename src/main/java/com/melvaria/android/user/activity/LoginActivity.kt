/*
 * An Android screen that signs a user in or registers them by email and password, or signs them in
 * with a Google credential or a Facebook login. setupContent must run first: it creates the view
 * model, fills saved credentials, wires the clicks, and starts observing view-model events. Every
 * outcome comes back as a TipMessage through showTipMessage. That method shows a field tip, the
 * terms dialog or a toast, or finishes with RESULT_OK. The loading dialog is shown before each
 * social sign-in starts, and hideLoading closes it on the failure paths.
 */
package com.melvaria.android.user.activity

import account.ui.CredentialRequestFactory
import account.ui.CredentialSignInLambda
import account.ui.LoginActionHandler
import account.ui.LoginTextWatcher
import account.ui.ObserveAccountBindLambda
import account.ui.ObserveLoginStateLambda
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.view.isVisible
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialResponse
import androidx.lifecycle.lifecycleScope
import app.account.AuthViewModel
import app.account.EmailLoginContinuation
import app.account.SocialLoginContinuation
import app.account.TipMessage
import app.account.facebookProfileCoroutine
import app.account2.AccountManager
import app.banner.LoadingDialogController
import app.googleid.GoogleIdOption
import app.util.showTextDefault
import app.voice2.ViewModelProviderHelper
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.melvaria.android.user.databinding.ActivityLoginBinding
import com.melvaria.android.user.dialog.AgreePrivacyDialog
import com.melvaria.base.android.BaseActivity
import com.melvaria.common.R
import com.melvaria.common.reposity.net.bean.AuthProvider
import kotlinx.coroutines.launch

/** Sign in or create an account: email and password, Google or Facebook. "isLogin" picks the page it opens on. */
class LoginActivity : BaseActivity<ActivityLoginBinding>() {
    /**
     * Assigned first thing in setupContent; FacebookLoginCallback and handleGoogleCredential read
     * it, so they must not run before setupContent.
     */
    lateinit var viewModel: AuthViewModel
    val loadingDialog = LoadingDialogController(1)
    /**
     * Held as a Lazy, so the option is built on the first .value read, after the activity can
     * resolve strings; handleGoogleCredential compares against its type.
     */
    val authHelper = lazy { GoogleIdOption(getString(com.melvaria.android.R.string.default_web_client_id), false, true) }
    val credentialHelper = lazy { CredentialManager.create(this) }
    val stateHelper = lazy { CredentialRequestFactory(this).invoke() }
    /**
     * This same CallbackManager is registered with LoginManager below and passed to each Facebook
     * login request, so results reach FacebookLoginCallback.
     */
    val facebookCallbacks = CallbackManager.Factory.create()
    /**
     * True for the sign-in page; only showPage writes it, and validateForm and submit read it.
     */
    var isLogin = true

    override fun setupContent(savedInstanceState: Bundle?) {
        viewModel = ViewModelProviderHelper(this).get(AuthViewModel::class.java)
        // Without the extra, the sign-in page opens.
        showPage(intent.getBooleanExtra("isLogin", true))
        // With no saved account nothing is filled. A saved email with a null password leaves the
        // remember box unchecked.
        AccountManager.getLastAccount()?.let { (email, pwd) ->
            binding.etEmail.setText(email)
            binding.etPwd.setText(pwd)
            binding.cbRememberPwd.isChecked = pwd != null
        }
        binding.apply {
            // Each field gets its own watcher with a distinct index from 0 to 3.
            etEmail.addTextChangedListener(LoginTextWatcher(this@LoginActivity, 0))
            etPwd.addTextChangedListener(LoginTextWatcher(this@LoginActivity, 1))
            etPwdConfirm.addTextChangedListener(LoginTextWatcher(this@LoginActivity, 2))
            etName.addTextChangedListener(LoginTextWatcher(this@LoginActivity, 3))
            ivBack.setOnClickListener { finish() }
            tvToSignIn.setOnClickListener { showPage(true) }
            tvToSignUp.setOnClickListener { showPage(false) }
            tvForgotPwd.setOnClickListener {
                // The email typed so far is passed under "Email", even when it is empty.
                startActivity(Intent(this@LoginActivity, ResetPasswordActivity::class.java).putExtra("Email", etEmail.text.toString()))
            }
            btnLogin.setOnClickListener { submit() }
            ivGoogleAuth.setOnClickListener {
                // The dialog is shown before the coroutine starts; if the credential is not a
                // Google ID token, handleGoogleCredential hides it again.
                loadingDialog.show(this@LoginActivity)
                lifecycleScope.launch { CredentialSignInLambda(this@LoginActivity).invoke() }
            }
            ivFacebookAuth.setOnClickListener {
                loadingDialog.show(this@LoginActivity)
                // The login result is delivered through facebookCallbacks to the
                // FacebookLoginCallback registered below.
                LoginManager.getInstance().logInWithReadPermissions(this@LoginActivity, facebookCallbacks, listOf("public_profile", "email"))
            }
        }
        // The SDK's init provider comes with the library's manifest, which this build does not merge.
        FacebookSdk.sdkInitialize(applicationContext)
        LoginManager.getInstance().registerCallback(facebookCallbacks, FacebookLoginCallback(this))
        // Every event from uiEvents is routed to showTipMessage while the activity is at least
        // started.
        viewModel.uiEvents.observe(this) { showTipMessage(it) }
        // Both observers run in lifecycleScope, so they are cancelled when the activity is
        // destroyed.
        lifecycleScope.launch { ObserveLoginStateLambda(this@LoginActivity).invoke() }
        lifecycleScope.launch { ObserveAccountBindLambda(this@LoginActivity).invoke() }
    }

    /** The sign-in page (email, password) or the sign-up page (also confirmation, name, policy). */
    fun showPage(login: Boolean) {
        isLogin = login
        binding.groupSignIn.isVisible = login
        binding.groupSignUp.isVisible = !login
        // The enable rule differs per page, so it is re-evaluated on every switch.
        validateForm()
    }

    /** The button is enabled once the page's fields are filled. */
    fun validateForm() {
        val filled = !binding.etEmail.text.isNullOrEmpty() && !binding.etPwd.text.isNullOrEmpty()
        // Example: email and password filled, confirmation empty gives enabled on sign-in and
        // disabled on sign-up. Name and the policy box are not checked here.
        binding.btnLogin.isEnabled = filled && (isLogin || !binding.etPwdConfirm.text.isNullOrEmpty())
    }

    private fun submit() {
        val email = binding.etEmail.text.toString()
        val pwd = binding.etPwd.text.toString()
        if (isLogin) {
            // The remember checkbox state travels with the credentials.
            lifecycleScope.launch { EmailLoginContinuation(viewModel, pwd, email, binding.cbRememberPwd.isChecked).execute() }
        } else {
            // The confirmation, the name and the policy checkbox are passed as they are; this
            // activity checks nothing more than validateForm does.
            viewModel.register(email, pwd, binding.etPwdConfirm.text.toString(), binding.etName.text.toString(), binding.cbPolicyTip.isChecked)
        }
    }

    /** 0x1x0 tips go under a field; 384 asks to agree to the terms; 512/513 mean signed in (the caller gets RESULT_OK); 528 is a toast. */
    fun showTipMessage(tip: TipMessage) {
        // A zero resource means no text. The tip view is then cleared, and a 528 shows no toast.
        val text = if (tip.messageRes == 0) null else getString(tip.messageRes)
        // Types not listed here are ignored.
        when (tip.type) {
            272 -> showTip(binding.tvEmailTip, View.VISIBLE, text)
            288 -> showTip(binding.tvPwdTip, View.VISIBLE, text)
            304 -> showTip(binding.tvPwdConfirmTip, View.VISIBLE, text)
            512, 513 -> {
                // LoginLauncher.parseResult turns this into true.
                setResult(Activity.RESULT_OK)
                finish()
            }
            384 -> AgreePrivacyDialog(this, LoginActionHandler(this)).show()
            528 -> text?.let { showTextDefault(it) }
        }
    }

    fun hideLoading(context: Context) {
        loadingDialog.dismiss(context)
    }

    /** The bind page (request 20, from AccountBindLambda) signs the user in: the caller gets RESULT_OK as after a sign-in here. */
    @Deprecated("The bind page is started with startActivityForResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful bind reuses the 512 path, so the caller sees the same RESULT_OK as after a
        // sign-in here.
        if (requestCode == 20 && resultCode == Activity.RESULT_OK) showTipMessage(TipMessage(512, 0))
    }

    /** Facebook's login result: its access token signs in through its Graph profile; a cancel or an error hides the loading. */
    class FacebookLoginCallback(private val activity: LoginActivity) : FacebookCallback<LoginResult> {
        override fun onSuccess(result: LoginResult) {
            // Launched in the activity's scope, so the profile request is cancelled if the
            // activity is destroyed.
            activity.lifecycleScope.launch { facebookProfileCoroutine(activity.viewModel, result.accessToken) }
        }

        override fun onCancel() {
            activity.hideLoading(activity)
        }

        override fun onError(error: FacebookException) {
            activity.hideLoading(activity)
            // A cancel hides the loading silently; only an error also shows the generic message.
            showTextDefault(activity.getString(R.string.unkown_error))
        }
    }

    /** Starts the activity for a result: input true opens the sign-in page; output whether the user signed in. */
    class LoginLauncher : ActivityResultContract<Boolean, Boolean>() {
        override fun createIntent(context: Context, input: Boolean): Intent =
            Intent(context, LoginActivity::class.java).putExtra("isLogin", input)

        /**
         * Any other code, including a back-press cancel, yields false.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == Activity.RESULT_OK
    }

    companion object {
        /**
         * Keys into the CustomCredential's data bundle for a Google ID token credential.
         */
        private const val GOOGLE_ID = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID"
        private const val GOOGLE_ID_TOKEN = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN"
        private const val GOOGLE_DISPLAY_NAME = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_DISPLAY_NAME"

        /**
         * Starts the activity without waiting for a result; use LoginLauncher when the caller
         * needs to know whether the user signed in.
         */
        fun start(context: Context, isLogin: Boolean = true) {
            context.startActivity(Intent(context, LoginActivity::class.java).putExtra("isLogin", isLogin))
        }

        /**
         * A null text empties the view while leaving it visible.
         */
        fun showTip(view: TextView, visibility: Int, text: String?) {
            view.visibility = visibility
            view.text = text
        }

        /** A Google ID token signs in through the back end; any other credential is an error. */
        fun handleGoogleCredential(activity: LoginActivity, result: GetCredentialResponse) {
            val credential = result.credential
            // Reading authHelper.value here builds the option if the sign-in flow has not already
            // done so.
            if (credential is CustomCredential && credential.type == activity.authHelper.value.type) {
                // A missing key becomes an empty string and is still passed on.
                val email = credential.data.getString(GOOGLE_ID).orEmpty()
                val idToken = credential.data.getString(GOOGLE_ID_TOKEN).orEmpty()
                val name = credential.data.getString(GOOGLE_DISPLAY_NAME).orEmpty()
                activity.lifecycleScope.launch {
                    SocialLoginContinuation(activity.viewModel, email, idToken, name, AuthProvider.Google).execute()
                }
            } else {
                activity.hideLoading(activity)
                showTextDefault(activity.getString(R.string.unkown_error))
            }
        }
    }
}
