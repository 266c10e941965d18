package app.callbacks

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery

/** The R8 name of RoomDatabase, as the DAO callers cast to it. */
typealias k0_2 = RoomDatabase

/** The R8 name of RoomSQLiteQuery's factory as the callers call it: c(argCount, sql) is acquire(sql, argCount). */
object r0_2 {
    @JvmStatic
    fun c(argCount: Int, sql: String): RoomSQLiteQuery = RoomSQLiteQuery.acquire(sql, argCount)
}
