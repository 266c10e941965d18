/*
 * Runs WaitForFlagAction only when the membership API, cast to Lockable, reports itself locked;
 * otherwise it returns at once.
 */
package app.tts

import app.account2.AccountManager
import app.sync2.Lockable
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.coroutineScope

class ConditionalRunner(private val ref: Ref.ObjectRef<Any?>) {
    suspend fun run() {
        val lock = AccountManager.membershipApiLazy.value as Lockable
        if (lock.isLocked()) {
            coroutineScope {
                WaitForFlagAction(ref).invoke()
            }
        }
    }
}
