/*
 * Runs one prepared Room query on the holder's database when called and reads column 0 of the
 * first row. Kind 1 reads that column as a nullable Boolean, and every other kind reads it as a
 * nullable string through queryStringValue. Empty results and NULL values both give null. Every
 * kind except 3 closes the cursor and releases the query in finally, so such an instance serves
 * one call. Kind 3 only closes the cursor after each call and leaves the query unreleased until
 * finalize.
 */
package app.voice2;

import android.database.Cursor;

import java.util.concurrent.Callable;

public final class SettingQueryCallable implements Callable {
    public final int kind;
    public final TtsConfigDaoHolder daoHolder;
    public final androidx.room.RoomSQLiteQuery sqLiteQuery;

    public SettingQueryCallable(TtsConfigDaoHolder daoHolder, androidx.room.RoomSQLiteQuery sqLiteQuery, int kind) {
        this.kind = kind;
        this.daoHolder = daoHolder;
        this.sqLiteQuery = sqLiteQuery;
    }

    /**
     * The branches are the same except that kind 3 skips release. call() never routes kind 1 here,
     * but a kind-1 instance calling this method directly takes the default branch.
     */
    public final String queryStringValue() {
        androidx.room.RoomSQLiteQuery sqLiteQuery = this.sqLiteQuery;
        String string = null;
        TtsConfigDaoHolder daoHolder = this.daoHolder;
        switch (this.kind) {
            case 0:
                {
                    Cursor cursor = androidx.room.util.DBUtil.query(daoHolder.database, sqLiteQuery, false, null);
                    try {
                        // getString is reached only when a first row exists and its column 0 is
                        // not NULL, and otherwise the initial null is returned.
                        if (cursor.moveToFirst() && !cursor.isNull(0)) {
                            string = cursor.getString(0);
                        }
                        return string;
                    } finally {
                        cursor.close();
                        sqLiteQuery.release();
                    }
                }
            case 2:
                {
                    Cursor cursor = androidx.room.util.DBUtil.query(daoHolder.database, sqLiteQuery, false, null);
                    try {
                        if (cursor.moveToFirst() && !cursor.isNull(0)) {
                            string = cursor.getString(0);
                        }
                        return string;
                    } finally {
                        cursor.close();
                        sqLiteQuery.release();
                    }
                }
            case 3:
                {
                    // The query is released in finalize() for this variant.
                    Cursor cursor = androidx.room.util.DBUtil.query(daoHolder.database, sqLiteQuery, false, null);
                    try {
                        if (cursor.moveToFirst() && !cursor.isNull(0)) {
                            string = cursor.getString(0);
                        }
                        return string;
                    } finally {
                        cursor.close();
                    }
                }
            case 4:
                {
                    Cursor cursor = androidx.room.util.DBUtil.query(daoHolder.database, sqLiteQuery, false, null);
                    try {
                        if (cursor.moveToFirst() && !cursor.isNull(0)) {
                            string = cursor.getString(0);
                        }
                        return string;
                    } finally {
                        cursor.close();
                        sqLiteQuery.release();
                    }
                }
            case 5:
                {
                    Cursor cursor = androidx.room.util.DBUtil.query(daoHolder.database, sqLiteQuery, false, null);
                    try {
                        if (cursor.moveToFirst() && !cursor.isNull(0)) {
                            string = cursor.getString(0);
                        }
                        return string;
                    } finally {
                        cursor.close();
                        sqLiteQuery.release();
                    }
                }
            default:
                {
                    Cursor cursor = androidx.room.util.DBUtil.query(daoHolder.database, sqLiteQuery, false, null);
                    try {
                        if (cursor.moveToFirst() && !cursor.isNull(0)) {
                            string = cursor.getString(0);
                        }
                        return string;
                    } finally {
                        cursor.close();
                        sqLiteQuery.release();
                    }
                }
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                return queryStringValue();
            case 1:
                {
                    androidx.room.RoomDatabase database = daoHolder.database;
                    androidx.room.RoomSQLiteQuery sqLiteQuery = this.sqLiteQuery;
                    Cursor cursor = androidx.room.util.DBUtil.query(database, sqLiteQuery, false, null);
                    Boolean result;
                    try {
                        boolean moveToFirst = cursor.moveToFirst();
                        // result starts as null, so an empty cursor or a NULL column returns null,
                        // while any non-zero int, such as 2, gives true.
                        result = null;
                        if (moveToFirst) {
                            Integer value;
                            if (cursor.isNull(0)) {
                                value = null;
                            } else {
                                value = cursor.getInt(0);
                            }
                            if (value != null) {
                                result = value.intValue() != 0;
                            }
                        }
                    } finally {
                        cursor.close();
                        sqLiteQuery.release();
                    }
                    // The return comes after the finally block, so the cursor is closed and the
                    // query released before the Boolean is handed back.
                    return result;
                }
            case 2:
                return queryStringValue();
            case 3:
                return queryStringValue();
            case 4:
                return queryStringValue();
            case 5:
                return queryStringValue();
            default:
                return queryStringValue();
        }
    }

    @Override // java.lang.Object
    public final void finalize() throws Throwable {
        // Only kind 3 releases its query here, because the other kinds already released it in
        // call(). finalize runs only when the garbage collector chooses, so the release time is
        // not fixed.
        if (this.kind == 3) {
            this.sqLiteQuery.release();
        } else {
            super.finalize();
        }
    }
}
