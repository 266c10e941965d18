/*
 * Runs a one-time account migration guarded by the HAS_UPGRADE_ACCOUNT preference. It reads the
 * Context row with id 0 through Room. If the row holds a usable account, it saves that account as
 * the last one, runs a transaction update, and runs MainActivityLambda on the main dispatcher.
 * Every branch that finishes sets the flag, so later calls return at once.
 */
package app.ui

import android.content.SharedPreferences
import android.os.CancellationSignal
import app.account2.AccountManager
import app.account2.PreferenceStore
import voice.DefaultUserProvider
import app.util.CoroutineUtils
import androidx.room.RoomSQLiteQuery
import app.voice2.AccountDao
import app.voice2.AuthContext
import app.voice2.QueryCallable2
import app.voice2.TransactionUpdateTask
import com.melvaria.android.ui.main.MainActivity
import com.melvaria.common.reposity.db.MelvaRiaDB
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import androidx.room.CoroutinesRoom

class UpgradeAccountLambda(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A missing key counts as not yet upgraded.
        if (PreferenceStore.getInstance().getBoolean("HAS_UPGRADE_ACCOUNT", false)) return
        val dao: AccountDao = MelvaRiaDB.accountDao()
        val query = RoomSQLiteQuery.acquire(
            "SELECT `Context`.`userAccount` AS `userAccount`, `Context`.`userToken` AS `userToken`, `Context`.`guestToken` AS `guestToken`, `Context`.`id` AS `id` FROM Context WHERE id = 0 LIMIT 1",
            0
        )
        val signal = CancellationSignal()
        // A non-transactional read: a null result means there is nothing to migrate, and the flag
        // is set anyway.
        val c = CoroutinesRoom.execute(dao.database, false, signal, QueryCallable2(dao, query, 6)) as AuthContext?
        if (c == null) {
            val prefs = PreferenceStore.getInstance().edit()
            prefs.putBoolean("HAS_UPGRADE_ACCOUNT", true)
            (prefs.editor as SharedPreferences.Editor).apply()
            return
        }
        val u = c.userAccount
        // The account qualifies only if it is non-empty, is not "default", differs from
        // DefaultUserProvider's id and has a non-empty token.
        if (u.length > 0 && u != "default" && u != DefaultUserProvider.getUserId() && u.length > 0 && c.userToken.length > 0) {
            AccountManager.saveLastAccount(Pair(u, null))
            val updateDao: AccountDao = MelvaRiaDB.accountDao()
            // The transactional update is awaited before the main-thread step starts.
            CoroutinesRoom.execute(updateDao.database, true, TransactionUpdateTask(updateDao, 1))
            CoroutineUtils.withContextOf(Dispatchers.Main, MainActivityLambda(activity))
            val prefs = PreferenceStore.getInstance().edit()
            prefs.putBoolean("HAS_UPGRADE_ACCOUNT", true)
            (prefs.editor as SharedPreferences.Editor).apply()
        } else {
            // Accounts that do not qualify are skipped, but the flag is still set so the read is
            // not repeated.
            val prefs = PreferenceStore.getInstance().edit()
            prefs.putBoolean("HAS_UPGRADE_ACCOUNT", true)
            (prefs.editor as SharedPreferences.Editor).apply()
        }
    }
}
