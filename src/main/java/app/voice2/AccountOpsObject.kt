package app.voice2

import app.account2.AccountManager
import app.membership.work.LoginState
import com.melvaria.common.reposity.bean.NewAccount
import com.melvaria.common.reposity.db.MelvaRiaDB
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import voice.DefaultUserProvider

/**
 * The account calls of the TTS and Voiceover code: the signed-in account, waiting for it, refreshing it
 * from the server, and the stored voice parameters of the default user.
 */
object AccountOps {
    fun getAccount(): NewAccount? = AccountManager.getNewAccount()

    /** Suspends until an account is signed in. */
    suspend fun awaitAccount(): NewAccount = AccountManager.accountState.filterNotNull().first()

    suspend fun refreshAccount(fetchVip: Boolean): LoginState = AccountManager.syncUserState(fetchVip)

    suspend fun loadAccount(dao: AccountDao): UserParameter? = dao.getUserParameter(DefaultUserProvider.defaultUser())

    suspend fun queryAccount(dao: AccountDao): UserParameter? = loadAccount(dao)

    suspend fun queryUserParameter(dao: UserParameterDao): UserParameter? = loadAccount(MelvaRiaDB.accountDao())
}
