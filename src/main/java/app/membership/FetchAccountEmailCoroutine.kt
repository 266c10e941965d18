/*
 * Syncs the login state through AccountManager. Only on a successful login does it pair true with
 * the email of the account in the flow, which may itself be null. Every other state gives false
 * and null.
 */
package app.membership

import app.account2.AccountManager
import app.account2.LoginState
import com.melvaria.common.reposity.bean.NewAccount
import kotlinx.coroutines.CoroutineScope

class FetchAccountEmailCoroutine : suspend CoroutineScope.() -> Pair<Boolean, String?> {
    override suspend fun invoke(scope: CoroutineScope): Pair<Boolean, String?> =
        when (AccountManager.syncLoginState(false)) {
            LoginState.ACCOUNT_LOGIN_SUCCESSFUL -> true to (AccountManager.accountState.accountFlow.value as NewAccount?)?.accountEmail
            else -> false to null
        }
}
