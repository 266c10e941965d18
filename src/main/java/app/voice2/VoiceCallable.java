/*
 * Runs one prepared Room query on a VoiceDao's database and maps the first row to a Voice, or
 * returns null when the result is empty. call() hands every kind to readVoice(), which chooses
 * between two readers. Kind 0 finds each of the sixteen columns by name, while any other kind
 * reads them by position 0 to 15. Both readers close the cursor and release the query in a finally
 * block, so the query goes back to Room after a single run even when reading throws.
 */
package app.voice2;

import android.database.Cursor;

import java.util.concurrent.Callable;

public final class VoiceCallable implements Callable {
    /**
     * 0 selects the by-name reader; every other value, negative included, selects the positional
     * one.
     */
    public final int kind;
    /**
     * Only its database slot is read.
     */
    public final VoiceDao dao;
    public final androidx.room.RoomSQLiteQuery query;

    /**
     * Stores the parts only; the query runs when call() is invoked.
     */
    public VoiceCallable(VoiceDao dao, androidx.room.RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    public final Voice readVoice() {
        int kind = this.kind;
        androidx.room.RoomSQLiteQuery query = this.query;
        VoiceDao dao = this.dao;
        switch (kind) {
            case 0:
                {
                    // The dao's database slot is cast, so it must hold an androidx.room.RoomDatabase.
                    Cursor cursor = androidx.room.util.DBUtil.query((androidx.room.RoomDatabase) dao.database, query, false, null);
                    Voice voice;
                    try {
                        // getColumnIndexOrThrow throws when a name is absent. The projection may
                        // order these sixteen columns freely but must contain all of them.
                        int speakerIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "speaker");
                        int configIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "configId");
                        int planIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "plan");
                        int languageNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "languageName");
                        int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int modelTokenIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "modelToken");
                        int name1Index = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name1");
                        int urlNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "urlName");
                        int classNameArryIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "classNameArry");
                        int voiceIsHotIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "voiceIsHot");
                        int typeIsHotIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "typeIsHot");
                        int classificationIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "classification");
                        int typeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "type");
                        int headSculptureIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "headSculpture");
                        int describeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "describe");
                        int vipStateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "vipState");
                        // Only the first row becomes a Voice; further rows are ignored.
                        if (cursor.moveToFirst()) {
                            String speaker = cursor.isNull(speakerIndex) ? null : cursor.getString(speakerIndex);
                            // configId, plan and vipState are read as plain ints with no null
                            // check, unlike the text and flag columns.
                            int configId = cursor.getInt(configIdIndex);
                            int plan = cursor.getInt(planIndex);
                            String languageName = cursor.isNull(languageNameIndex) ? null : cursor.getString(languageNameIndex);
                            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                            String modelToken = cursor.isNull(modelTokenIndex) ? null : cursor.getString(modelTokenIndex);
                            String name1 = cursor.isNull(name1Index) ? null : cursor.getString(name1Index);
                            String urlName = cursor.isNull(urlNameIndex) ? null : cursor.getString(urlNameIndex);
                            String classNameArry = cursor.isNull(classNameArryIndex) ? null : cursor.getString(classNameArryIndex);
                            // Flags are stored as integers: NULL stays null, 0 becomes false, and
                            // any other value, such as 1 or 5, becomes true.
                            Integer voiceIsHotValue = cursor.isNull(voiceIsHotIndex) ? null : Integer.valueOf(cursor.getInt(voiceIsHotIndex));
                            Boolean voiceIsHot = voiceIsHotValue == null ? null : Boolean.valueOf(voiceIsHotValue.intValue() != 0);
                            Integer typeIsHotValue = cursor.isNull(typeIsHotIndex) ? null : Integer.valueOf(cursor.getInt(typeIsHotIndex));
                            Boolean typeIsHot = typeIsHotValue == null ? null : Boolean.valueOf(typeIsHotValue.intValue() != 0);
                            String classification = cursor.isNull(classificationIndex) ? null : cursor.getString(classificationIndex);
                            String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                            String headSculpture = cursor.isNull(headSculptureIndex) ? null : cursor.getString(headSculptureIndex);
                            String describe = cursor.isNull(describeIndex) ? null : cursor.getString(describeIndex);
                            int vipState = cursor.getInt(vipStateIndex);
                            // The sixteen values are passed in column order, with the two flags as
                            // Boolean objects that may be null.
                            voice = new Voice(speaker, configId, plan, languageName, name, modelToken, name1, urlName, classNameArry,
                                    voiceIsHot, typeIsHot, classification, type, headSculpture, describe, vipState);
                        } else {
                            // An empty result yields null, not an exception.
                            voice = null;
                        }
                    } finally {
                        cursor.close();
                        // Release follows close in finally, so a missing column that makes the
                        // index lookup throw still returns the query to Room.
                        query.release();
                    }
                    return voice;
                }
            default:
                {
                    // Columns are read by position in the order of the Voice table
                    Cursor cursor = androidx.room.util.DBUtil.query((androidx.room.RoomDatabase) dao.database, query, false, null);
                    Voice voice;
                    try {
                        // Nothing checks column names here, so a projection in another order
                        // silently fills the wrong fields.
                        if (cursor.moveToFirst()) {
                            // Index 0 is speaker, 1 configId and 2 plan, matching the
                            // constructor's first three parameters.
                            String speaker = cursor.isNull(0) ? null : cursor.getString(0);
                            int configId = cursor.getInt(1);
                            int plan = cursor.getInt(2);
                            String languageName = cursor.isNull(3) ? null : cursor.getString(3);
                            String name = cursor.isNull(4) ? null : cursor.getString(4);
                            String modelToken = cursor.isNull(5) ? null : cursor.getString(5);
                            String name1 = cursor.isNull(6) ? null : cursor.getString(6);
                            String urlName = cursor.isNull(7) ? null : cursor.getString(7);
                            String classNameArry = cursor.isNull(8) ? null : cursor.getString(8);
                            // Indices 9 and 10 are the two flags and use the same NULL, 0 and
                            // nonzero mapping as the by-name reader.
                            Integer voiceIsHotValue = cursor.isNull(9) ? null : Integer.valueOf(cursor.getInt(9));
                            Boolean voiceIsHot = voiceIsHotValue == null ? null : Boolean.valueOf(voiceIsHotValue.intValue() != 0);
                            Integer typeIsHotValue = cursor.isNull(10) ? null : Integer.valueOf(cursor.getInt(10));
                            Boolean typeIsHot = typeIsHotValue == null ? null : Boolean.valueOf(typeIsHotValue.intValue() != 0);
                            String classification = cursor.isNull(11) ? null : cursor.getString(11);
                            String type = cursor.isNull(12) ? null : cursor.getString(12);
                            String headSculpture = cursor.isNull(13) ? null : cursor.getString(13);
                            String describe = cursor.isNull(14) ? null : cursor.getString(14);
                            // Index 15, the last column read, is vipState, so the query must
                            // return at least sixteen columns.
                            int vipState = cursor.getInt(15);
                            voice = new Voice(speaker, configId, plan, languageName, name, modelToken, name1, urlName, classNameArry,
                                    voiceIsHot, typeIsHot, classification, type, headSculpture, describe, vipState);
                        } else {
                            voice = null;
                        }
                    } finally {
                        cursor.close();
                        // Released in finally, just as in the by-name reader.
                        query.release();
                    }
                    return voice;
                }
        }
    }

    @Override
    public final Object call() {
        // Both branches call readVoice(), which switches on kind itself to pick the reader.
        switch (kind) {
            case 0:
                return readVoice();
            default:
                return readVoice();
        }
    }
}
