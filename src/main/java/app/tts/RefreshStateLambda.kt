/*
 * Writes freshly refreshed user info into a caller-shared ObjectRef, so the caller reading element
 * afterwards sees it, but only when membershipApiLazy's c() passes.
 */
package app.tts

import app.account2.AccountManager
import app.util.CoroutineUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class RefreshStateLambda(private val sharedRef: Ref.ObjectRef<Any?>) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (!AccountManager.membershipApiLazy.value.c()) {
            return
        }
        // Suspends until the account state flow yields a value; false leaves sharedRef unchanged.
        if (CoroutineUtils.awaitValue(AccountManager.stateFlow) as Boolean) {
            sharedRef.element = AccountManager.refreshUserInfo()
        }
    }
}
