/*
 * A Callable that runs a prepared RoomSQLiteQuery against owner.db and maps the first result row
 * to an Account, or to null when there are no rows. Both variant values run the same reading code.
 * The query is released at the end of each run, so one instance serves a single call.
 */
package app.voice2;

import android.database.Cursor;

import java.util.concurrent.Callable;

public final class QueryCallable implements Callable {
    public final int variant;
    public final AccountRecordDao owner;
    public final androidx.room.RoomSQLiteQuery query;

    public QueryCallable(AccountRecordDao owner, androidx.room.RoomSQLiteQuery query, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.query = query;
    }

    /**
     * Column indices are looked up by name before reading, so the column order in the SELECT does
     * not matter. getColumnIndexOrThrow fails if any of the eight columns is missing.
     */
    public final Account queryUser() {
        Account account21 = null;

        switch (variant) {
            case 0:
                // false means the cursor is not copied into memory first, and null means no
                // cancellation signal is passed.
                Cursor cursor = androidx.room.util.DBUtil.query((androidx.room.RoomDatabase) owner.db, query, false, null);
                try {
                    int idColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int loginEmailColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "loginEmail");
                    int tokenColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "token");
                    int nickNameColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "nickName");
                    int avatarColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
                    int coinColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "coin");
                    int paidCharactersColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "paidCharacters");
                    int voiceCloneColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "voiceClone");
                    // Only the first row is read and any further rows are ignored. With an empty
                    // result the method returns null.
                    if (cursor.moveToFirst()) {
                        // The four text columns are checked with isNull and map NULL to null. id,
                        // coin and paidCharacters are read as longs, and voiceClone as an int.
                        account21 = new Account(cursor.getLong(idColumn), cursor.isNull(loginEmailColumn) ? null : cursor.getString(loginEmailColumn), cursor.isNull(tokenColumn) ? null : cursor.getString(tokenColumn), cursor.isNull(nickNameColumn) ? null : cursor.getString(nickNameColumn), cursor.isNull(avatarColumn) ? null : cursor.getString(avatarColumn), cursor.getLong(coinColumn), cursor.getLong(paidCharactersColumn), cursor.getInt(voiceCloneColumn));
                    }
                } finally {
                    // The cursor is closed and query.release() runs even if reading throws.
                    cursor.close();
                    query.release();
                }

                return account21;
            default:
                // This branch mirrors case 0 line for line, with its own cursor.
                Cursor cursor2 = androidx.room.util.DBUtil.query((androidx.room.RoomDatabase) owner.db, query, false, null);
                try {
                    int idColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor2, "id");
                    int loginEmailColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor2, "loginEmail");
                    int tokenColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor2, "token");
                    int nickNameColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor2, "nickName");
                    int avatarColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor2, "avatar");
                    int coinColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor2, "coin");
                    int paidCharactersColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor2, "paidCharacters");
                    int voiceCloneColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor2, "voiceClone");
                    if (cursor2.moveToFirst()) {
                        account21 = new Account(cursor2.getLong(idColumn), cursor2.isNull(loginEmailColumn) ? null : cursor2.getString(loginEmailColumn), cursor2.isNull(tokenColumn) ? null : cursor2.getString(tokenColumn), cursor2.isNull(nickNameColumn) ? null : cursor2.getString(nickNameColumn), cursor2.isNull(avatarColumn) ? null : cursor2.getString(avatarColumn), cursor2.getLong(coinColumn), cursor2.getLong(paidCharactersColumn), cursor2.getInt(voiceCloneColumn));
                    }
                } finally {
                    cursor2.close();
                    query.release();
                }

                return account21;
        }

    }

    @Override
    public final Object call() {
        // Every variant value leads to queryUser, so variant does not change the result.
        switch (variant) {
            case 0:
                return queryUser();
            default:
                return queryUser();
        }
    }
}
