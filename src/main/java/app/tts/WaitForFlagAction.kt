/*
 * Suspends for the first value on the account event channel and, when that value is true, stores
 * refreshed user info in the shared ref.
 */
package app.tts

import app.account2.AccountManager
import app.util.CoroutineUtils
import kotlin.jvm.internal.Ref

class WaitForFlagAction(private val ref: Ref.ObjectRef<Any?>) {
    suspend fun invoke() {
        val isMember = CoroutineUtils.awaitFirst(AccountManager.eventChannel) as Boolean
        if (isMember) {
            ref.element = AccountManager.refreshUserInfo()
        }
    }
}
