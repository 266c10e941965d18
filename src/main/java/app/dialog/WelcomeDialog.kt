/*
 * Login prompt dialog that offers account creation, guest access and a sign-in link. When the
 * binding is ready, it logs a view event and wires debounced create-account and visitor buttons to
 * WelcomeDialogClickListener. It builds the sign-in line as a spannable configured by
 * DispatchLambda. Account creation and sign-in go through loginLauncher, while guest login runs
 * WelcomeDialogCoroutine in the dialog's lifecycle scope through startGuestLogin.
 */
package app.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.activity.result.ActivityResultLauncher
import app.banner.LoadingDialogController
import app.base.BaseDialogFragment
import app.callbacks.DispatchLambda
import app.contract.ResultContract
import spannable.SpanText as CrashLogger
import app.callbacks.RefreshCallback
import app.util.CoroutineUtils
import app.voice2.CommonUtils
import click.DebouncedClickListener as DebounceClickListener
import com.google.android.play.core.appupdate.b_2
import com.melvaria.android.user.R
import com.melvaria.android.user.databinding.DialogFragmentWelcomeBinding

open class WelcomeDialog : BaseDialogFragment<DialogFragmentWelcomeBinding>() {

    final override fun onBindingReady(savedInstanceState : Bundle?) {
        b_2.o("view_Login_popup")

        binding.btnCreateAccount.setOnClickListener(DebounceClickListener(400, WelcomeDialogClickListener(this, WelcomeDialogClickListener.TYPE_CREATE_ACCOUNT)))
        binding.btnVisitor.setOnClickListener(DebounceClickListener(400, WelcomeDialogClickListener(this, WelcomeDialogClickListener.TYPE_VISITOR)))

        binding.tvToSignIn.movementMethod = LinkMovementMethod.getInstance()
        val toSignInText = getFormattedString(R.string.sign_in)
        binding.tvToSignIn.text = CrashLogger.spannable(
                CommonUtils.appContext.getString(R.string.to_sign_in, toSignInText),
                DispatchLambda(21, toSignInText, this)
        )
    }

    /**
     * The empty override is final, so a cancel runs no handling from this class, and subclasses
     * cannot add any.
     */
    final override fun onCancel(dialog : DialogInterface) {
        // do nothing
    }

    /**
     * Loading dialog shown by WelcomeDialogCoroutine during guest login and dismissed by the
     * TYPE_FAILURE completion listener.
     */
    val errorDialogHelper = LoadingDialogController(1)

    /**
     * The launcher is registered in a property initializer, during construction, which meets the
     * rule that fragments register result callbacks before they are created.
     */
    val loginLauncher: ActivityResultLauncher<Any?> = registerForActivityResult(ResultContract(8), RefreshCallback(this, 23))

    companion object {
        @JvmStatic
        fun startGuestLogin(dialog : WelcomeDialog) {
            // The TYPE_FAILURE listener is attached to completion, so it runs whether the
            // guest-login coroutine finishes normally, fails or is cancelled.
            CoroutineUtils
                .launch(CoroutineUtils.lifecycleScope(dialog)) { dialog.WelcomeDialogCoroutine() }
                .invokeOnCompletion(WelcomeDialogClickListener(dialog, WelcomeDialogClickListener.TYPE_FAILURE))

        }

        const val INITIAL_STATE = 0
    }
}
