/*
 * Logs out: clears the saved token and AccountManager's local data, dispatches result code 1 with
 * no payload, then hides the session.
 */
package app.account

import app.account2.AccountManager
import coroutines.TaskScope

class LogoutFlow(private val model: AccountViewModel) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        model.saveToken(null)
        AccountManager.clearLocalData()

        model.dispatchResult(1, null)

        model.session.hide()
    }
}
