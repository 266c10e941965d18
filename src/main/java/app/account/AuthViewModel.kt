/*
 * Runs sign-in and registration for the account screens: it checks input, calls AccountManager to
 * log in or register, records each outcome through b_2 calls and posts TipMessage values on
 * uiEvents. Every failure code goes through handleError, which picks a reason string and a tip.
 * Success goes through notifySuccess, which syncs user state before it posts its tip.
 * loginWithParam sends code 51 to needBindFlow instead of handleError. userSession is shown before
 * network work and hidden after it, both here and in the continuation classes that call
 * setSessionToken(null) and then hide it.
 */
package app.account

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account2.AccountManager
import app.analytics.AnalyticsManager
import app.event.EventTracker
import app.utils.NetUtils as CommonUtils
import app.util.CoroutineUtils
import app.voice2.EventQueue
import com.google.android.play.core.appupdate.b_2
import com.melvaria.common.R
import com.melvaria.common.reposity.bean.AuthParamBean
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class AuthViewModel : ViewModel() {
    private val eventTracker = EventQueue()
    /**
     * Shown with a token, or null, while a request runs and hidden when it ends; setSessionToken
     * is the outside entry to show().
     */
    val userSession = EventTracker(null)

    /** 界面提示事件 */
    val uiEvents = MutableLiveData<TipMessage>()

    /**
     * Has no replay and no buffer, so emit suspends until current collectors take the value, and a
     * value emitted with no collector is lost.
     */
    private val needBindChannel = MutableSharedFlow<NeedBindAccount>()
    val needBindFlow = needBindChannel.asSharedFlow()

    /**
     * Each nonzero code records login_Failure or register_Failure, chosen by isLogin, with a
     * reason, then posts a tip. For example, code 5 with isLogin true posts TipMessage(288,
     * email_incorrect) and then TipMessage(528, tip_pwd_error_on_login).
     */
    fun handleError(code: Int, isLogin: Boolean) {
        val errorMessage = when (code) {
            51 -> {
                if (isLogin) {
                    b_2.p("login_Failure", "reason" to "账号未绑定")
                } else {
                    b_2.p("register_Failure", "reason" to "账号未绑定")
                }
                TipMessage(514, 0)
            }

            2 -> {
                if (isLogin) {
                    b_2.p("login_Failure", "reason" to "邮箱无效")
                } else {
                    b_2.p("register_Failure", "reason" to "邮箱无效")
                }
                TipMessage(272, R.string.email_invalid)
            }

            1 -> {
                if (isLogin) {
                    b_2.p("login_Failure", "reason" to "邮箱存在")
                } else {
                    b_2.p("register_Failure", "reason" to "邮箱存在")
                }
                TipMessage(272, R.string.tip_email_exists)
            }

            4 -> {
                if (isLogin) {
                    b_2.p("login_Failure", "reason" to "账号不存在")
                } else {
                    b_2.p("register_Failure", "reason" to "账号不存在")
                }
                TipMessage(272, R.string.email_not_exists)
            }

            5 -> {
                if (isLogin) {
                    b_2.p("login_Failure", "reason" to "密码错误")
                } else {
                    b_2.p("register_Failure", "reason" to "密码错误")
                }
                TipMessage(288, R.string.email_incorrect)
            }


            // Code 0 means success, so nothing is recorded and no tip is posted.
            0 -> null
            else -> {
                if (isLogin) {
                    b_2.p("login_Failure", "reason" to "其他原因")
                } else {
                    b_2.p("register_Failure", "reason" to "其他原因")
                }
                TipMessage(528, R.string.error_network)
            }
        }
        if (errorMessage != null) {
            uiEvents.setValue(errorMessage)
            // The second tip goes out only for a wrong password on login; registration with code 5
            // posts one tip. setValue hands both to active observers at once, while an observer
            // that becomes active later sees only the last one.
            if (isLogin && code == 5) {
                uiEvents.setValue(
                    TipMessage(
                        528,
                        com.melvaria.android.user.R.string.tip_pwd_error_on_login
                    )
                )
            }
        }
    }

    /**
     * The tip, 512 for login or 513 for register, is posted only after syncUserState returns, and
     * is never posted if viewModelScope is cancelled first.
     */
    fun notifySuccess(isLogin: Boolean) {
        if (isLogin){
            b_2.o("login_Success")
        }else{
            b_2.o("register_Success")
        }
        viewModelScope.launch {
            AccountManager.syncUserState(true)
            uiEvents.setValue(
                TipMessage(
                    if (isLogin) 512 else 513,
                    0
                )
            )
        }
    }

    suspend fun loginWithParam(authParam: AuthParamBean) {
        val loginResult = AccountManager.loginByParam(authParam)
        // first holds the result code: 0 is success, 51 starts binding, and any other code goes to
        // handleError.
        when (loginResult.first) {
            0 -> {
                notifySuccess(true)
            }
            // This call returns only after needBindFlow collectors have received the
            // NeedBindAccount, which carries accountStr, displayName, idToken and provider.
            51 -> {
                b_2.p("login_Failure", "reason" to "需要进行账号绑定")
                // 触发绑定流程
                needBindChannel.emit(
                    NeedBindAccount(
                        authParam.accountStr,
                        authParam.displayName,
                        authParam.idToken,
                        authParam.provider
                    )
                )
            }
            else -> {
                handleError(loginResult.first, true)
            }
        }
    }

    /**
     * The checks run in a fixed order: email, password rule, password match, then the confirm
     * flag. The first failure posts its tip and returns, so an invalid email with mismatched
     * passwords posts only the email_invalid tip.
     */
    fun register(email: String, pwd: String, pwdConfirm: String, name: String, confirm: Boolean) {
        if (!isValidEmail(email)){
            uiEvents.setValue(TipMessage(272,R.string.email_invalid))
            return
        }
        if (!isValidPassword(pwd)){
            uiEvents.setValue(TipMessage(288,R.string.pwd_valid))
            return
        }
        // contentEquals compares characters exactly, so the match is case-sensitive.
        if (!pwd.contentEquals(pwdConfirm)){
            uiEvents.setValue(TipMessage(304,R.string.pwd_confirm_valid))
            return
        }
        if (!confirm){
            uiEvents.setValue(TipMessage(384, 0))
            return
        }
        // The password is encrypted before it is sent, and userSession stays shown until after
        // either result branch.
        viewModelScope.launch {
            val edPwd = CommonUtils.encryptPassword(pwd)
            userSession.show(null)
            val registerResult = AccountManager.registerAndLogin(email, edPwd, name)
            when (registerResult.first) {
                0 -> {
                    val bundle = Bundle()
                    val label = ""
                    if (label.isNotBlank()) {
                        bundle.putString("Label", label)
                    }
                    AnalyticsManager.analytics.logEvent("registration", bundle)
                    // Saves the email with a null password, so registering never stores a
                    // remembered password.
                    AccountManager.saveLastAccount(email to null)
                    notifySuccess(false)
                }
                else -> {
                    handleError(registerResult.first, false)
                }
            }
            userSession.hide()
        }
    }

    fun setSessionToken(token: String?) {
        userSession.show(token)
    }


    companion object {
        /**
         * A null or empty value returns false before the CoroutineUtils check runs.
         */
        fun isValidEmail(target: CharSequence?): Boolean {
            if (target.isNullOrEmpty()) return false
            return if (TextUtils.isEmpty(target)) {
                false
            } else {
                CoroutineUtils.isValidEmail(target)
            }
        }

        /**
         * A null or empty value returns false; any other value is judged by
         * CoroutineUtils.isValidPassword.
         */
        fun isValidPassword(target: CharSequence?): Boolean {
            if (target.isNullOrEmpty()) return false
            return CoroutineUtils.isValidPassword(target)
        }
    }
}
