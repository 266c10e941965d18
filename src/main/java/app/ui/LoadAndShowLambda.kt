/*
 * Loads BgmDownloadViewModel's data in sequence: runs handleEvent(null), emits the stored
 * account's BGM, fetches the BGM list, converts it with GroupByLambda on Dispatchers.Default into
 * uriState, then completes the event logger.
 */
package app.ui

import app.purchase.RegionGate
import app.voice2.AccountOps
import com.melvaria.common.reposity.db.MelvaRiaDB
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadAndShowLambda(private val host: BgmDownloadViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        host.handleEvent(null)
        val dao = MelvaRiaDB.accountDao()
        // Emits null when no account or local voice setting is stored.
        host.accountBgmState.emit(AccountOps.queryAccount(dao)?.localVoiceSetting?.bgm)
        val bgmList = RegionGate.fetchBgmList()
        host.uriState.emit(withContext(Dispatchers.Default, GroupByLambda(bgmList)))
        host.eventLogger.complete()
    }
}
