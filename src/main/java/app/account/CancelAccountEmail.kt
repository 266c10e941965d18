/*
 * Sends a cancel-account notice code to the member's notice email. It first clears the saved
 * token, then reads the email from the current user info and asks AccountManager for a
 * CANCEL_ACCOUNT code. It reports the outcome through the view model's messages. With no email, or
 * a failed send, it also hands the given task scope to DispatcherProvider.cancel.
 */
package app.account

import app.account2.AccountManager
import app.membership.work.NoticeType
import com.ellerix.membership.api.bean.MemberBean
import app.voice2.CommonUtils
import com.melvaria.android.user.R
import coroutine.DispatcherProvider
import coroutines.TaskScope

class CancelAccountEmail(private val model: AccountViewModel) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        model.saveToken(null)

        // The second element of userInfoState is cast to a nullable MemberBean, so a missing bean
        // and a missing email both take the empty-email branch.
        val email = (AccountManager.userInfoState.value.second as MemberBean?)?.noticeEmail
        if (email == null) {
            model.showMessage("NoticeEmail can't be empty")

            DispatcherProvider.cancel(scope)
        } else {
            val email: String = email
            val noticeType = NoticeType.CANCEL_ACCOUNT
            val verificationCodeSendResult =
                AccountManager.sendNoticeCode(email, noticeType)
            if (verificationCodeSendResult.isSuccess) {
                val key: String = CommonUtils.appContext
                    .getString(
                        R.string.send_verification_code_success,
                        email
                    )

                model.showMessage(key)
            } else {
                val key: String = CommonUtils.appContext.getString(
                    com.melvaria.common.R.string.error_network
                )
                model.showMessage(key)

                DispatcherProvider.cancel(scope)
            }
        }
    }
}
