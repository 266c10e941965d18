/*
 * Watches AccountManager.accountState and, for each emitted account, builds a fresh
 * CharactersUpdater to refresh the character count; invoke lets it run as a coroutine-scope block.
 */
package app.voice

import app.account2.AccountManager
import app.util.CoroutineUtils

/**
 * Account state collector.
 * 账号状态收集器。
 */
internal class AccountCollector(
    private val fragment: MultiVoiceFragment
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) { collect() }
    suspend fun collect() {
        CoroutineUtils.collectFlow(AccountManager.accountState) { account ->
            CharactersUpdater(fragment).update(account)
        }
    }
}
