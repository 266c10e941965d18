/*
 * Records coin transactions through Room. The DAO takes no constructor arguments, so its database,
 * insert adapter and three shared statements stay null until they are set from outside. Each
 * method dereferences them with !!, so a call made before that fails with a NullPointerException.
 * Writes run in Room's transaction context and open a nested transaction of their own.
 */
package app.voice2

import androidx.room.CoroutinesRoom
import com.melvaria.common.reposity.db.MelvaRiaDB
import java.util.concurrent.Callable

/**
 * DAO of table CoinTransaction: the coin purchases and spendings recorded on this device.
 * MelvaRiaDB_Impl fills the fields when it creates it.
 */
class CoinTransactionDao {
    @JvmField var database: MelvaRiaDB? = null
    @JvmField var entityUpsertAdapter: EntityUpsertAdapter? = null
    /** DELETE FROM CoinTransaction WHERE id = ? */
    @JvmField var coinTransactionStatementA: CoinTransactionStatement? = null
    /** UPDATE CoinTransaction SET amount = ? WHERE id = ? */
    @JvmField var coinTransactionStatementB: CoinTransactionStatement? = null
    /** UPDATE CoinTransaction SET extraData=? WHERE id=? */
    @JvmField var coinTransactionStatementC: CoinTransactionStatement? = null

    val db: MelvaRiaDB get() = database!!

    suspend fun insertTransaction(transaction: CoinTransaction): Long =
        CoroutinesRoom.execute(db, true, Callable {
            db.beginTransaction()
            try {
                // Returns the row id of the new transaction, which a caller can later pass to
                // deleteTransaction or to the update methods.
                val id = entityUpsertAdapter!!.insertAndReturnId(transaction)
                db.setTransactionSuccessful()
                id
            } finally {
                db.endTransaction()
            }
        })

    suspend fun deleteTransaction(id: Long) = update(coinTransactionStatementA!!) { bindLong(1, id) }

    suspend fun updateAmount(id: Long, amount: Long) = update(coinTransactionStatementB!!) { bindLong(1, amount); bindLong(2, id) }

    /**
     * A null extraData binds SQL NULL, which clears the column for that id.
     */
    suspend fun updateExtraData(id: Long, extraData: String?) = update(coinTransactionStatementC!!) {
        if (extraData == null) bindNull(1) else bindString(1, extraData)
        bindLong(2, id)
    }

    /**
     * Returns the number of rows the statement changed, so 0 tells the caller that no transaction
     * had that id.
     */
    private suspend fun update(shared: CoinTransactionStatement, bind: androidx.sqlite.db.SupportSQLiteStatement.() -> Unit): Int =
        CoroutinesRoom.execute(db, true, Callable {
            val statement = shared.acquire()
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
