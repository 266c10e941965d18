/*
 * Re-checks the saved login for a given mode under a lock taken from
 * AccountManager.membershipApiLazy. It returns early if counterFlow holds a nonzero value, if the
 * last login was under 4000 ms ago, or, for modes 1 and 2, if checkLoginState() reports true.
 * Otherwise it clears the invite code and compares the stored login id with the new account. If
 * they match and a token exists, it logs in with the token's MD5. It logs out on failure, emits
 * the mode to counterFlow, then the result to eventChannel 500 ms later.
 */
package app.account2

import android.os.SystemClock
import com.melvaria.common.reposity.db.MelvaRiaDB
import crypto.md5Hex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class LoginFlowLambda(private val mode: Int) {

    suspend fun run(coroutineScope: CoroutineScope) {
        val guard = AccountManager.membershipApiLazy.value
        // The unlock is in finally, so every early return and any thrown exception still releases
        // the lock.
        guard.lock()
        try {
            // Skip while a state change is pending or shortly after the last login
            if (AccountManager.counterFlow.value.toInt() != 0 ||
                SystemClock.elapsedRealtime() - AccountManager.lastLoginElapsedTime < 4000L
            ) {
                return
            }
            if ((mode == 1 || mode == 2) && AccountManager.checkLoginState()) {
                return
            }
            AccountManager.invitePrefs.inviteCode = ""
            val userId = AccountManager.getLoginAccount()
            if (userId.isNullOrEmpty()) {
                return
            }
            val account = AccountManager.getNewAccount()
            val accountId = account?.first as String?
            val token = account?.second as String?
            var successFlag = false
            // Only modes 1 and 2 can reach a login call; any other mode leaves successFlag false
            // and always takes the logout path.
            if (!token.isNullOrEmpty() && accountId == userId && (mode == 1 || mode == 2)) {
                val md5 = md5Hex(token)
                val result = AccountManager.membershipModule.accountService.login(userId, md5)
                if (result.isSuccess()) {
                    successFlag = true
                }
            }
            if (!successFlag) {
                AccountManager.membershipModule.logout()
                MelvaRiaDB.accountDao().observeAccount()
            }
            // After this emit, counterFlow holds the mode, so a run that follows returns at the
            // first check while that value is nonzero.
            AccountManager.counterFlow.emit(mode)
            delay(500L)
            AccountManager.eventChannel.emit(successFlag)
        } finally {
            guard.unlock()
        }
    }
}
