package app.account

import app.account2.AccountManager
import kotlinx.coroutines.CoroutineScope

/** Brings the signed-in user's state (characters, clones, membership) up to date from the back end; fetchVip asks for the membership too. */
class AccountFetchLambda(private val fetchVip: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AccountManager.syncUserState(fetchVip)
    }
}
