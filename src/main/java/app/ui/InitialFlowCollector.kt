/*
 * Collects the account state flow in the caller's scope and passes each value to
 * MineProfileBindLambda built on the given fragment.
 */
package app.ui

import app.account2.AccountManager
import app.util.CoroutineUtils
import kotlinx.coroutines.CoroutineScope

class InitialFlowCollector(private val viewModel: MineFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Puts the received scope into context so the overload below can run.
     */
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) { with(p1) { invoke() } }
    @JvmName("invokeInScope")
    context(scope: CoroutineScope)
    suspend operator fun invoke() {
        CoroutineUtils.collectFlow(AccountManager.accountState, MineProfileBindLambda(viewModel)::invoke)
    }
}
