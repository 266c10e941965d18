/*
 * Clears the saved token and, when an account is present, runs SignInAction for its id through
 * CoroutineUtils.retry with a count of 3; the session is hidden whether or not an account exists.
 */
package app.account

import app.account2.AccountManager
import app.util.CoroutineUtils
import coroutines.TaskScope

class CheckInFlow(private val model: AccountViewModel) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        model.saveToken(null)
        val account = AccountManager.accountState.value

        if (account != null) {
            val id = account.id.toInt()

            CoroutineUtils.retry(3) { SignInAction(id, model, scope).invoke() }
        }
        model.session.hide()
    }
}
