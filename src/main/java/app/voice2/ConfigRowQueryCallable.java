/*
 * Runs one prepared Room query against the TTS config DAO's database and maps the first result row
 * to a value chosen by kind. Kind 0 gives a VoiceSetting of three nullable ints, 1 a nullable
 * string, 2 a nullable Boolean, and any other kind a full TtsConfig row. Every branch closes its
 * cursor and releases the query in finally, so an instance serves one call() and its query cannot
 * be reused after that call returns or throws. An empty result yields null in every branch.
 */
package app.voice2;

import android.database.Cursor;

import java.util.concurrent.Callable;

public final class ConfigRowQueryCallable implements Callable {
    public final int kind;
    public final TtsConfigDao auditionRepository;
    public final androidx.room.RoomSQLiteQuery roomSQLiteQuery;

    public ConfigRowQueryCallable(TtsConfigDao auditionRepository, androidx.room.RoomSQLiteQuery roomSQLiteQuery, int kind) {
        this.kind = kind;
        this.auditionRepository = auditionRepository;
        this.roomSQLiteQuery = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Boolean bool;
        int kind = this.kind;
        Integer num = null;
        androidx.room.RoomSQLiteQuery roomSQLiteQuery = this.roomSQLiteQuery;
        TtsConfigDao auditionRepository = this.auditionRepository;
        switch (kind) {
            case 0:
                {
                    Cursor cursor = androidx.room.util.DBUtil.query((androidx.room.RoomDatabase) auditionRepository.database, roomSQLiteQuery, false, null);
                    try {
                        VoiceSetting voiceSetting = null;
                        Integer thirdValue = null;
                        // Only the first row is read, and with no row the result is null rather
                        // than a VoiceSetting full of nulls.
                        if (cursor.moveToFirst()) {
                            // Each of columns 0 to 2 is checked with isNull, so a SQL NULL becomes
                            // a null Integer instead of the 0 that getInt would return.
                            Integer firstValue = cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0));
                            if (cursor.isNull(1)) {
                                num = null;
                            } else {
                                num = Integer.valueOf(cursor.getInt(1));
                            }
                            if (!cursor.isNull(2)) {
                                thirdValue = Integer.valueOf(cursor.getInt(2));
                            }
                            voiceSetting = new VoiceSetting(firstValue, num, thirdValue);
                        }
                        return voiceSetting;
                    } finally {
                        // The cursor is closed and the query released even if reading a column
                        // throws.
                        cursor.close();
                        roomSQLiteQuery.release();
                    }
                }
            case 1:
                {
                    Cursor cursor = androidx.room.util.DBUtil.query((androidx.room.RoomDatabase) auditionRepository.database, roomSQLiteQuery, false, null);
                    try {
                        // Null is returned both for an empty result and for a NULL in column 0, so
                        // a caller cannot tell the two apart.
                        if (!cursor.moveToFirst() || cursor.isNull(0)) {
                            return null;
                        }
                        return cursor.getString(0);
                    } finally {
                        cursor.close();
                        roomSQLiteQuery.release();
                    }
                }
            case 2:
                {
                    Cursor cursor = androidx.room.util.DBUtil.query((androidx.room.RoomDatabase) auditionRepository.database, roomSQLiteQuery, false, null);
                    try {
                        if (cursor.moveToFirst()) {
                            Integer value = cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0));
                            if (value != null) {
                                // Any non-zero integer maps to TRUE, so 1 or 2 give TRUE and 0
                                // gives FALSE, while a NULL column falls through to the null
                                // return below.
                                if (value.intValue() != 0) {
                                    bool = Boolean.TRUE;
                                } else {
                                    bool = Boolean.FALSE;
                                }
                                return bool;
                            }
                        }
                        return null;
                    } finally {
                        cursor.close();
                        roomSQLiteQuery.release();
                    }
                }
            // Columns 0 to 14 are read by position, so the query's select list must follow the
            // same column order as the TTSConfig update statement in TtsConfigEntityAdapter.
            default:
                {
                    Cursor cursor = androidx.room.util.DBUtil.query((androidx.room.RoomDatabase) auditionRepository.database, roomSQLiteQuery, false, null);
                    try {
                        if (cursor.moveToFirst()) {
                            // The id, the two flag columns and the price are read without null
                            // checks, so a NULL there becomes 0 or false.
                            int id = cursor.getInt(0);
                            String updateTime = cursor.isNull(1) ? null : cursor.getString(1);
                            String language = cursor.isNull(2) ? null : cursor.getString(2);
                            String languageId = cursor.isNull(3) ? null : cursor.getString(3);
                            boolean fakeYouIsLocal = cursor.getInt(4) != 0;
                            String fakeYouName = cursor.isNull(5) ? null : cursor.getString(5);
                            String fakeYouPass = cursor.isNull(6) ? null : cursor.getString(6);
                            long coinPriceClone = cursor.getLong(7);
                            String appHidePlans = cursor.isNull(8) ? null : cursor.getString(8);
                            String supportLanguageList = cursor.isNull(9) ? null : cursor.getString(9);
                            String translateListJson = cursor.isNull(10) ? null : cursor.getString(10);
                            boolean isOpenVipVoice = cursor.getInt(11) != 0;
                            Integer stability = cursor.isNull(12) ? null : Integer.valueOf(cursor.getInt(12));
                            Integer similarity = cursor.isNull(13) ? null : Integer.valueOf(cursor.getInt(13));
                            // num is still null from its declaration here, so it stays null when
                            // column 14 is NULL and becomes the last TtsConfig argument.
                            if (!cursor.isNull(14)) {
                                num = Integer.valueOf(cursor.getInt(14));
                            }
                            return new TtsConfig(id, updateTime, language, languageId, fakeYouIsLocal, fakeYouName, fakeYouPass, coinPriceClone, appHidePlans, supportLanguageList, translateListJson, isOpenVipVoice, stability, similarity, num);
                        }
                        return null;
                    } finally {
                        cursor.close();
                        roomSQLiteQuery.release();
                    }
                }
        }
    }
}
