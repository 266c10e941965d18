/*
 * Reads the saved user token from row 0 of the Context table through a Room query run as a
 * suspending call, with its own cancellation signal.
 */
package app.network.interceptor2

import android.os.CancellationSignal
import app.voice2.QueryCallable2
import com.melvaria.common.reposity.db.MelvaRiaDB
import androidx.room.CoroutinesRoom

internal class UserTokenFetcher {

    // Reads the stored user token, or an empty string when none is saved
    suspend fun fetch(): String {
        val accountDao = MelvaRiaDB.accountDao()
        // The query has no bound arguments; LIMIT 1 yields at most one token.
        val query = androidx.room.RoomSQLiteQuery.acquire("SELECT userToken FROM Context WHERE id = 0 LIMIT 1", 0)
        val signal = CancellationSignal()
        val callable = QueryCallable2(accountDao, query, 2)
        // The call is made outside a transaction.
        val token: String? = CoroutinesRoom.execute(accountDao.database, false, signal, callable) as String?
        return token ?: ""
    }
}
