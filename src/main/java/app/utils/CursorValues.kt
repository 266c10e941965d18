package app.utils

import android.database.Cursor

/** A column's value by name; a missing column reads as 0, null or an empty string. */
fun Cursor.longValue(column: String): Long = getColumnIndex(column).let { if (it < 0 || isNull(it)) 0L else getLong(it) }

fun Cursor.intValue(column: String): Int? = getColumnIndex(column).let { if (it < 0 || isNull(it)) null else getInt(it) }

fun Cursor.stringValue(column: String): String = getColumnIndex(column).let { if (it < 0 || isNull(it)) "" else getString(it) }
