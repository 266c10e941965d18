/*
 * Reads, writes and deletes Account rows through Room. Reads pass inTransaction false and a
 * CancellationSignal, so cancelling the calling coroutine cancels the query. Writes pass
 * inTransaction true and then open a nested transaction of their own, so a write commits only once
 * setTransactionSuccessful is reached. The prepared statements are shared: each use acquires one,
 * binds it, runs it and releases it in a finally block.
 */
package app.voice2

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.melvaria.common.reposity.db.MelvaRiaDB
import java.util.concurrent.Callable

/**
 * DAO of table Account: the signed-in accounts with their profile and coin balance. (The
 * decompiled tree had this role merged into RegistrationComponent.)
 */
class AccountRecordDao(database: MelvaRiaDB) {
    /**
     * Both fields point at the same database instance, and the methods below go through db.
     */
    @JvmField val database: MelvaRiaDB = database
    @JvmField val db: MelvaRiaDB = database
    @JvmField val insertAdapter = EntityUpsertAdapter(this, database, 0)
    @JvmField val updateProfileStatement = AccountUpdateQuery(database, 0)
    @JvmField val updateTokenStatement = AccountUpdateQuery(database, 1)
    @JvmField val deleteByEmailStatement = AccountUpdateQuery(database, 2)
    @JvmField val setCoinStatement = AccountUpdateQuery(database, 3)
    @JvmField val addCoinStatement = AccountUpdateQuery(database, 4)

    suspend fun getAccountById(id: Long): Account? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM Account WHERE id = ?", 1)
        query.bindLong(1, id)
        return CoroutinesRoom.execute(db, false, CancellationSignal(), QueryCallable(this, query, 1)) as Account?
    }

    suspend fun getAccountByEmail(loginEmail: String): Account? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM Account WHERE loginEmail = ?", 1)
        query.bindString(1, loginEmail)
        return CoroutinesRoom.execute(db, false, CancellationSignal(), QueryCallable(this, query, 0)) as Account?
    }

    suspend fun insertAccount(account: Account) {
        CoroutinesRoom.execute(db, true, Callable {
            db.beginTransaction()
            try {
                insertAdapter.insert(account)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        })
    }

    suspend fun updateProfile(id: Long, nickName: String, avatar: String, coin: Long, paidCharacters: Long, voiceClone: Int) {
        CoroutinesRoom.execute(db, true, RowUpdateCallable(this, nickName, avatar, coin, paidCharacters, voiceClone, id))
    }

    suspend fun updateToken(id: Long, loginEmail: String, token: String) {
        CoroutinesRoom.execute(db, true, StringPairUpsert(this, loginEmail, token, id))
    }

    /**
     * Binds the new coin at index 1 and the id at index 2. The Int returned is the count of rows
     * changed, which is 0 when no row has that id.
     */
    suspend fun setCoin(id: Long, coin: Long) = update(setCoinStatement) { bindLong(1, coin); bindLong(2, id) }

    suspend fun addCoin(id: Long, amount: Long) {
        CoroutinesRoom.execute(db, true, DeleteAllCallable(this, amount, id))
    }

    /** Deletes the account rows of this login email (runs on the calling thread). */
    fun deleteRegistration(loginEmail: String?) {
        // This method does not suspend, and Room's check throws when it is called on the main
        // thread, so the caller must already be on a background thread.
        db.assertNotMainThread()
        val statement = deleteByEmailStatement.acquire()
        if (loginEmail == null) statement.bindNull(1) else statement.bindString(1, loginEmail)
        db.beginTransaction()
        try {
            statement.executeUpdateDelete()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
            // The release sits in the same finally as endTransaction, so the shared statement goes
            // back even when the delete throws.
            deleteByEmailStatement.release(statement)
        }
    }

    /**
     * This is the shared body of the single-statement updates. bind runs as an extension on the
     * acquired statement, so each caller binds its own parameters in the order of its SQL.
     */
    private suspend fun update(shared: AccountUpdateQuery, bind: androidx.sqlite.db.SupportSQLiteStatement.() -> Unit): Int =
        CoroutinesRoom.execute(db, true, Callable {
            val statement = shared.acquire()
            // The outer finally returns the statement whether the update or the commit fails.
            statement.bind()
            try {
                db.beginTransaction()
                try {
                    val rows = statement.executeUpdateDelete()
                    db.setTransactionSuccessful()
                    rows
                } finally {
                    db.endTransaction()
                }
            } finally {
                shared.release(statement)
            }
        })
}
