package app.voice2;

import android.database.Cursor;

import java.util.concurrent.Callable;

/**
 * Runs a prepared single-column query. Kind 1 gives a Boolean and every other kind a nullable
 * string from the first row. Kind 3 leaves releasing the query to finalize(), while all other
 * kinds release it after one call.
 */
public final class SettingQueryCallable implements Callable {
    public final int kind;
    public final TtsConfigDaoHolder daoHolder;
    public final i1.r0_2 sqLiteQuery;

    public SettingQueryCallable(TtsConfigDaoHolder daoHolder, i1.r0_2 sqLiteQuery, int kind) {
        this.kind = kind;
        this.daoHolder = daoHolder;
        this.sqLiteQuery = sqLiteQuery;
    }

    public final String queryStringValue() {
        i1.r0_2 sqLiteQuery = this.sqLiteQuery;
        String string = null;
        TtsConfigDaoHolder daoHolder = this.daoHolder;
        // The branches are identical except that kind 3 skips the release. Any kind not listed
        // falls to default.
        switch (this.kind) {
            case 0:
                {
                    Cursor cursor = b6.a_2.W(daoHolder.database, sqLiteQuery);
                    try {
                        // No row and a NULL value both give null.
                        if (cursor.moveToFirst() && !cursor.isNull(0)) {
                            string = cursor.getString(0);
                        }
                        return string;
                    } finally {
                        cursor.close();
                        sqLiteQuery.d();
                    }
                }
            case 2:
                {
                    Cursor cursor = b6.a_2.W(daoHolder.database, sqLiteQuery);
                    try {
                        if (cursor.moveToFirst() && !cursor.isNull(0)) {
                            string = cursor.getString(0);
                        }
                        return string;
                    } finally {
                        cursor.close();
                        sqLiteQuery.d();
                    }
                }
            case 3:
                {
                    // The query is released in finalize() for this variant.
                    Cursor cursor = b6.a_2.W(daoHolder.database, sqLiteQuery);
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
                    Cursor cursor = b6.a_2.W(daoHolder.database, sqLiteQuery);
                    try {
                        if (cursor.moveToFirst() && !cursor.isNull(0)) {
                            string = cursor.getString(0);
                        }
                        return string;
                    } finally {
                        cursor.close();
                        sqLiteQuery.d();
                    }
                }
            case 5:
                {
                    Cursor cursor = b6.a_2.W(daoHolder.database, sqLiteQuery);
                    try {
                        if (cursor.moveToFirst() && !cursor.isNull(0)) {
                            string = cursor.getString(0);
                        }
                        return string;
                    } finally {
                        cursor.close();
                        sqLiteQuery.d();
                    }
                }
            default:
                {
                    Cursor cursor = b6.a_2.W(daoHolder.database, sqLiteQuery);
                    try {
                        if (cursor.moveToFirst() && !cursor.isNull(0)) {
                            string = cursor.getString(0);
                        }
                        return string;
                    } finally {
                        cursor.close();
                        sqLiteQuery.d();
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
                    i1.k0_2 database = daoHolder.database;
                    i1.r0_2 sqLiteQuery = this.sqLiteQuery;
                    Cursor cursor = b6.a_2.W(database, sqLiteQuery);
                    Boolean result;
                    try {
                        // Turns an integer column into a Boolean: non-zero is TRUE (5 gives TRUE),
                        // 0 is FALSE, and NULL or no row gives null.
                        boolean moveToFirst = cursor.moveToFirst();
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
                        // The query is released before the result is returned, even if reading
                        // throws.
                        cursor.close();
                        sqLiteQuery.d();
                    }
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
        // Pairs with case 3 of queryStringValue, the only branch whose finally block leaves the
        // query open.
        if (this.kind == 3) {
            this.sqLiteQuery.d();
        } else {
            super.finalize();
        }
    }
}
