/*
 * Reads and writes the signed-in account, the Context link to it and per-user parameters through
 * Room on the given MelvaRiaDB. One-shot reads run through CoroutinesRoom.execute as suspend
 * calls, while observeAccount and getUserParam return Flows that re-run their query whenever one
 * of the listed tables changes. Every write goes through the private write helper, which runs its
 * raw SQL in a single transaction, so a failing statement rolls back the earlier ones. The current
 * user is whichever account's loginEmail matches Context row 0's userAccount, and saveAccount is
 * what sets that value.
 */
package app.voice2

import android.os.CancellationSignal
import com.melvaria.common.reposity.db.MelvaRiaDB
import app.converters.ListConverter
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import java.util.concurrent.atomic.AtomicBoolean

/**
 * All queries run against the one MelvaRiaDB passed in, and each adapter is built once per instance.
 */
class AccountDao(@JvmField val database: MelvaRiaDB) {

    /**
     * Cache for the type converter. It stays null until the first call to getAccountDao.
     */
    private var accountDao: ListConverter? = null

    private val entityAdapter: EntityUpsertAdapter = EntityUpsertAdapter(this, database, 5)

    private val insertAdapter: ClearContextUserStatement =
        ClearContextUserStatement(database, 0)

    @JvmField val clearUserStatement: ClearContextUserStatement =
        ClearContextUserStatement(database, 1)

    @JvmField val clearGuestStatement: ClearContextUserStatement =
        ClearContextUserStatement(database, 2)

    private val transactionLock = AtomicBoolean(false)

    /** 从数据库中懒加载类型转换器 */
    @Synchronized
    fun getAccountDao(): ListConverter? {
        // Because the method is synchronized, two threads cannot both see null and fetch the
        // converter twice. Later calls return the cached instance.
        if (accountDao == null) {
            accountDao = database.getTypeConverter(ListConverter::class.java)
        }
        return accountDao
    }

    suspend fun getUserAccount(): String? {
        // Only Context row 0 is read, which is the row that saveAccount points at the signed-in
        // user.
        val sql = "SELECT userAccount FROM Context WHERE id = 0 LIMIT 1"
        return CoroutinesRoom.execute(database, false, CancellationSignal(), QueryCallable2(this, RoomSQLiteQuery.acquire(sql, 0), 1)) as String?
    }


    /** 获取最新的下载文件及其历史音频配置 */
    suspend fun getLatestDownloadFileWithConfig(): DownloadFileWithConfig? {
        // The inner join drops configs that have no matching DownloadFile. Ordering by
        // HistoryAudioConfig.id descending with LIMIT 1 picks the config with the highest id.
        val sql = "SELECT DownloadFile.* , HistoryAudioConfig.* FROM HistoryAudioConfig " +
                "JOIN DownloadFile ON DownloadFile.id = HistoryAudioConfig.fileId " +
                "ORDER BY HistoryAudioConfig.id DESC LIMIT 1"
        return CoroutinesRoom.execute(database, false, CancellationSignal(), QueryCallable2(this, RoomSQLiteQuery.acquire(sql, 0), 10)) as DownloadFileWithConfig?
    }


    fun observeAccount(): kotlinx.coroutines.flow.Flow<Account?> {
        // After deleteAll there are no Account rows and userAccount is blank, so the join yields
        // no row.
        val sql =
            "SELECT `Account`.`id`, `Account`.`loginEmail`, `Account`.`token`, `Account`.`nickName`, `Account`.`avatar`, `Account`.`coin`, `Account`.`paidCharacters`, `Account`.`voiceClone` FROM Account JOIN Context ON Account.loginEmail = Context.userAccount WHERE Context.id = 0 LIMIT 1"
        // Listing both tables makes the Flow query again after saveAccount or deleteAll, since
        // each of them changes Account and Context.
        return CoroutinesRoom.createFlow(
            database, false,
            arrayOf("Account", "Context"),
            QueryCallable2(this, RoomSQLiteQuery.acquire(sql, 0), 5) as java.util.concurrent.Callable<Account?>
        )
    }

    suspend fun getUserParameter(userEmail: String?): UserParameter? {
        val sql = "SELECT UserParameter.* FROM UserParameter WHERE UserParameter.userEmail = ?"
        val statement = RoomSQLiteQuery.acquire(sql, 1)
        // A null email binds SQL NULL, and "= NULL" never matches in SQL, so no row is found.
        if (userEmail == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, userEmail)
        }
        return CoroutinesRoom.execute(database, false, CancellationSignal(), QueryCallable2(this, statement, 11)) as UserParameter?
    }


    /** The parameters of [userEmail], read again whenever UserParameter changes. */
    fun getUserParam(userEmail: String): kotlinx.coroutines.flow.Flow<UserParameter?> {
        // The value is bound once here, and every re-run of the Flow reuses that bound email.
        val statement = RoomSQLiteQuery.acquire("SELECT UserParameter.* FROM UserParameter WHERE UserParameter.userEmail = ?", 1)
        statement.bindString(1, userEmail)
        return CoroutinesRoom.createFlow(database, false, arrayOf("UserParameter"), QueryCallable2(this, statement, 4) as java.util.concurrent.Callable<UserParameter?>)
    }

    /** Stores the signed-in account (keeping its profile when the row exists) and makes it Context row 0's user. */
    suspend fun saveAccount(id: Long, email: String, token: String) = write {
        // The UPDATE runs first so that an existing row keeps its profile. For example, if id 7
        // exists, the UPDATE changes its email and token, and the INSERT OR IGNORE below is
        // skipped. For a new id, the UPDATE changes nothing and the INSERT adds a row with a blank
        // profile and zero counts.
        execSQL("UPDATE Account SET loginEmail = ?, token = ? WHERE id = ?", arrayOf<Any>(email, token, id))
        execSQL(
            "INSERT OR IGNORE INTO Account (id, loginEmail, token, nickName, avatar, coin, paidCharacters, voiceClone) VALUES (?, ?, ?, '', '', 0, 0, 0)",
            arrayOf<Any>(id, email, token)
        )
        // If Context has no row with id 0, this UPDATE changes nothing and no user becomes
        // current.
        execSQL("UPDATE Context SET userAccount = ?, userToken = ? WHERE id = 0", arrayOf<Any>(email, token))
    }

    /** Removes every account and blanks the signed-in user of Context. */
    suspend fun deleteAll() = write {
        execSQL("DELETE FROM Account")
        // There is no WHERE clause, so every Context row is blanked, not only row 0.
        execSQL("UPDATE Context SET userAccount = '', userToken = ''")
    }

    /** The profile and permissions of account [id] from the server's base info. */
    suspend fun updateUserInfo(nickName: String?, avatar: String?, coin: Long, paidCharacters: Long, voiceClone: Int, id: Long) = write {
        // A null nickName or avatar is stored as an empty string.
        execSQL(
            "UPDATE Account SET nickName = ?, avatar = ?, coin = ?, paidCharacters = ?, voiceClone = ? WHERE id = ?",
            arrayOf<Any>(nickName.orEmpty(), avatar.orEmpty(), coin, paidCharacters, voiceClone, id)
        )
    }

    /**
     * CoroutinesRoom.execute with inTransaction true dispatches the work, and runInTransaction
     * wraps the block. An exception from any execSQL aborts the transaction and propagates to the
     * suspending caller.
     */
    private suspend fun write(block: androidx.sqlite.db.SupportSQLiteDatabase.() -> Unit) {
        CoroutinesRoom.execute(database, true, java.util.concurrent.Callable {
            database.runInTransaction { database.openHelper.writableDatabase.block() }
        })
    }
}
