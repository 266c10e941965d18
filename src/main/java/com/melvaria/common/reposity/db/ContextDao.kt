/*
 * Runs raw SQL on the Context table through Room's coroutine executor: a row count and an
 * insert-or-replace of one row.
 */
package com.melvaria.common.reposity.db

import androidx.room.CoroutinesRoom
import app.voice2.Context
import java.util.concurrent.Callable

/** The Context table: the signed-in account of row 0 and its tokens. */
class ContextDao(private val database: MelvaRiaDB) {

    suspend fun count(): Int = CoroutinesRoom.execute(database, false, Callable {
        // Yields 0 if the cursor has no first row; use closes the cursor.
        database.query("SELECT COUNT(*) FROM Context", null).use { if (it.moveToFirst()) it.getInt(0) else 0 }
    })

    /**
     * The true flag runs this in a transaction; a row clashing on a unique key is replaced, not
     * rejected.
     */
    suspend fun insert(context: Context) = CoroutinesRoom.execute(database, true, Callable {
        database.openHelper.writableDatabase.execSQL(
            "INSERT OR REPLACE INTO Context (userAccount, userToken, guestToken, id) VALUES (?, ?, ?, ?)",
            arrayOf<Any>(context.userAccount, context.userToken, context.guestToken, context.id)
        )
    })
}
