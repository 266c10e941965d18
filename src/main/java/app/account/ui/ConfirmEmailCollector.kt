/*
 * Fills the confirm-email text view with the cached member's notice email, formatted by
 * CrashLogger with ACTION_2, whose action bolds a SpannableBuilder.
 */
package app.account.ui

import app.account2.AccountManager
import com.ellerix.membership.api.bean.MemberBean
import kotlinx.coroutines.CoroutineScope
import spannable.SpanText as CrashLogger

class ConfirmEmailCollector(val outer: DeleteAccountFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DeleteAccountFragment.zero
        val tvConfirmEmail = this.outer.binding.tvConfirmEmail
        // The cache must hold a Pair whose second item is a MemberBean or null, or the casts
        // throw; a missing member or email clears the text.
        val cachedInfo = AccountManager.userInfoState.value as Pair<*, *>
        val member = cachedInfo.second as MemberBean?
        val email = member?.noticeEmail
        val emailText: CharSequence? = if (email != null) {
            CrashLogger.highlightEmail(email, ActionLambda.ACTION_2)
        } else {
            null
        }
        tvConfirmEmail.text = emailText
    }
}
