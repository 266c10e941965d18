/*
 * Collects AccountManager's counter flow and suspends until that flow completes or the coroutine
 * is cancelled; the scope passed to invoke is not used.
 */
package app.ui

import app.account2.AccountManager
import kotlinx.coroutines.flow.collectLatest

class InitDataLambda : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) { run() }
    suspend fun run() {
        AccountManager.counterFlow.collectLatest {
        }
    }

}
