/*
 * When the membership API is ready, waits for the first account event and stores refreshed user
 * info in the ref only if that event is true.
 */
package app.ixnenex

import app.account2.AccountManager
import app.util.CoroutineUtils
import app.sync2.Lockable
import kotlin.jvm.internal.Ref

suspend fun checkLoginState(resultRef: Ref.ObjectRef<Any?>) {
    val now = AccountManager.membershipApiLazy.value as Lockable
    if (!now.isReady()) {
        return
    }
    val channel = AccountManager.eventChannel
    if (CoroutineUtils.first(channel) as Boolean) {
        resultRef.element = AccountManager.refreshUserInfo()
    }
}
