/*
 * Runs one prepared Room query on a DownloadFileDao's database and maps the result according to
 * the kind given at construction. In call(), kinds 0, 1 and 2 turn the first row into a
 * MultiTTSHistoryBean, a DownloadFile or a HistoryAudioConfig. Kind 3 returns the text of the
 * first column, kind 4 collects every row into a list of DownloadFile, and any other kind goes
 * through readInteger() for a single Integer. The branches that map rows close the cursor and
 * release the query in finally blocks, so the query is handed back even when a column lookup
 * throws.
 */
package app.voice2;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class CursorQuery implements Callable {
    /**
     * Chooses the branch in call() and finalize(). Values 0 to 4 have their own mapping, and 5 or
     * any unmatched value, negative ones included, reads one Integer.
     */
    public final int kind;
    /**
     * Only its database field is used, as the target of every query in this class.
     */
    public final DownloadFileDao holder;
    /**
     * Nothing here binds arguments, so the caller passes the query with its SQL and arguments
     * fully prepared.
     */
    public final androidx.room.RoomSQLiteQuery query;

    /**
     * Stores the parts only; no query runs until call() is invoked.
     */
    public CursorQuery(DownloadFileDao holder, androidx.room.RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.query = query;
    }

    // The query is not released here; finalize() releases it for these kinds.
    public final Integer readInteger() {
        int kind = this.kind;
        Integer result = null;
        androidx.room.RoomSQLiteQuery query = this.query;
        DownloadFileDao holder = this.holder;
        // Both branches are identical and return the first column of the first row as an Integer.
        // A first value of 7 yields 7 and a stored 0 yields 0, while an empty result or a NULL
        // value yields null.
        switch (kind) {
            case 5:
                {
                    // The null final argument passes no cancellation signal, and every branch of
                    // this class opens its cursor with this same call.
                    Cursor cursor = androidx.room.util.DBUtil.query(holder.database, query, false, null);
                    try {
                        // moveToFirst() is tested first, so isNull(0) and getInt(0) are never
                        // called on an empty cursor.
                        return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : result;
                    } finally {
                        // Closing in finally frees the cursor even when reading the value throws.
                        cursor.close();
                    }
                }
            default:
                {
                    Cursor cursor = androidx.room.util.DBUtil.query(holder.database, query, false, null);
                    try {
                        return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : result;
                    } finally {
                        cursor.close();
                    }
                }
        }
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        androidx.room.RoomSQLiteQuery query = this.query;
        DownloadFileDao holder = this.holder;
        // Each case opens its own cursor. The single-object cases return null when the result has
        // no row, while case 4 returns an empty list.
        switch (kind) {
            case 0:
                {
                    Cursor cursor = androidx.room.util.DBUtil.query(holder.database, query, false, null);
                    MultiTTSHistoryBean history;
                    try {
                        // Indices are resolved by name once, before any row is read.
                        // getColumnIndexOrThrow throws when the projection lacks a column, so the
                        // query must select id, fileId and extra, in any order.
                        int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int fileIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fileId");
                        int extraIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "extra");
                        // Only the first row is mapped, and any further rows are ignored.
                        if (cursor.moveToFirst()) {
                            // id and fileId are read without a null check, whereas extra keeps SQL
                            // NULL as a Java null.
                            long id = cursor.getLong(idIndex);
                            long fileId = cursor.getLong(fileIdIndex);
                            String extra = cursor.isNull(extraIndex) ? null : cursor.getString(extraIndex);
                            history = new MultiTTSHistoryBean(id, fileId, extra);
                        } else {
                            history = null;
                        }
                    } finally {
                        cursor.close();
                        // Releasing in finally after the close hands the query back to Room even
                        // when a missing column makes the index lookup throw.
                        query.release();
                    }
                    return history;
                }
            case 1:
                {
                    Cursor cursor = androidx.room.util.DBUtil.query(holder.database, query, false, null);
                    DownloadFile downloadFile;
                    try {
                        // The same eight DownloadFile columns are required here as in case 4,
                        // found by name so their order in the SELECT does not matter.
                        int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int userBelongIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userBelong");
                        int typeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "type");
                        int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int customNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "customName");
                        int pathIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "path");
                        int createTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
                        int voiceSourceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "voiceSource");
                        // A query matching several files still yields only the first row's file.
                        if (cursor.moveToFirst()) {
                            long id = cursor.getLong(idIndex);
                            String userBelong = cursor.isNull(userBelongIndex) ? null : cursor.getString(userBelongIndex);
                            String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                            String customName = cursor.isNull(customNameIndex) ? null : cursor.getString(customNameIndex);
                            String path = cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex);
                            // createTime, like id, is read as a long with no null check.
                            long createTime = cursor.getLong(createTimeIndex);
                            String voiceSource = cursor.isNull(voiceSourceIndex) ? null : cursor.getString(voiceSourceIndex);
                            downloadFile = new DownloadFile(id, userBelong, type, name, customName, path, createTime, voiceSource);
                        } else {
                            downloadFile = null;
                        }
                    } finally {
                        cursor.close();
                        query.release();
                    }
                    return downloadFile;
                }
            case 2:
                {
                    Cursor cursor = androidx.room.util.DBUtil.query(holder.database, query, false, null);
                    HistoryAudioConfig config;
                    try {
                        // All sixteen columns, including the eight that feed the two embedded
                        // settings, must be present in the projection or this lookup throws.
                        int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int fileIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fileId");
                        int speakerIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "speaker");
                        int planIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "plan");
                        int languageNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "languageName");
                        int emotionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "emotion");
                        int contentIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "content");
                        int modelTokenIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "modelToken");
                        int speedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "speed");
                        int pitchIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "pitch");
                        int voiceVolumeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "voiceVolume");
                        int bgmIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bgm");
                        int bgmVolumeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bgmVolume");
                        int stabilityIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "stability");
                        int similarityIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "similarity");
                        int exaggerationIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "exaggeration");
                        if (cursor.moveToFirst()) {
                            long id = cursor.getLong(idIndex);
                            long fileId = cursor.getLong(fileIdIndex);
                            String speaker = cursor.isNull(speakerIndex) ? null : cursor.getString(speakerIndex);
                            // plan is read as a plain int, while the text columns keep NULL as
                            // null.
                            int plan = cursor.getInt(planIndex);
                            String languageName = cursor.isNull(languageNameIndex) ? null : cursor.getString(languageNameIndex);
                            String emotion = cursor.isNull(emotionIndex) ? null : cursor.getString(emotionIndex);
                            String content = cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex);
                            String modelToken = cursor.isNull(modelTokenIndex) ? null : cursor.getString(modelTokenIndex);
                            LocalVoiceSetting localVoiceSetting;
                            // The embedded setting is null only when all of its columns are null
                            if (cursor.isNull(speedIndex) && cursor.isNull(pitchIndex) && cursor.isNull(voiceVolumeIndex)
                                    && cursor.isNull(bgmIndex) && cursor.isNull(bgmVolumeIndex)) {
                                localVoiceSetting = null;
                            } else {
                                // Reached when at least one of the five columns is non-null, and
                                // each column that is still NULL becomes a null field. A row with
                                // speed '1.0' and the other four NULL yields a setting with only
                                // speed set.
                                String speed = cursor.isNull(speedIndex) ? null : cursor.getString(speedIndex);
                                String pitch = cursor.isNull(pitchIndex) ? null : cursor.getString(pitchIndex);
                                String voiceVolume = cursor.isNull(voiceVolumeIndex) ? null : cursor.getString(voiceVolumeIndex);
                                String bgm = cursor.isNull(bgmIndex) ? null : cursor.getString(bgmIndex);
                                String bgmVolume = cursor.isNull(bgmVolumeIndex) ? null : cursor.getString(bgmVolumeIndex);
                                localVoiceSetting = new LocalVoiceSetting(speed, pitch, voiceVolume, bgm, bgmVolume);
                            }
                            VoiceSetting eleLabVoiceSetting;
                            // The second group follows the same rule, so only all three columns
                            // NULL give null. Similarity 75 with the others NULL yields
                            // VoiceSetting(null, 75, null).
                            if (cursor.isNull(stabilityIndex) && (cursor.isNull(similarityIndex) && cursor.isNull(exaggerationIndex))) {
                                eleLabVoiceSetting = null;
                            } else {
                                // Each column is checked for NULL before getInt, so a stored 0
                                // becomes Integer 0 while NULL stays null.
                                Integer stability = cursor.isNull(stabilityIndex) ? null : Integer.valueOf(cursor.getInt(stabilityIndex));
                                Integer similarity = cursor.isNull(similarityIndex) ? null : Integer.valueOf(cursor.getInt(similarityIndex));
                                Integer exaggeration = cursor.isNull(exaggerationIndex) ? null : Integer.valueOf(cursor.getInt(exaggerationIndex));
                                eleLabVoiceSetting = new VoiceSetting(stability, similarity, exaggeration);
                            }
                            // Either setting may be null, independently of the other.
                            config = new HistoryAudioConfig(id, fileId, speaker, plan, languageName, emotion, content, modelToken,
                                    localVoiceSetting, eleLabVoiceSetting);
                        } else {
                            config = null;
                        }
                    } finally {
                        cursor.close();
                        query.release();
                    }
                    return config;
                }
            case 3:
                {
                    Cursor cursor = androidx.room.util.DBUtil.query(holder.database, query, false, null);
                    try {
                        // Returns column 0 of the first row as text, or null for an empty result
                        // or a NULL value; the query is released here as well.
                        return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
                    } finally {
                        cursor.close();
                        query.release();
                    }
                }
            case 4:
                {
                    Cursor cursor = androidx.room.util.DBUtil.query(holder.database, query, false, null);
                    ArrayList<DownloadFile> list;
                    try {
                        int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int userBelongIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userBelong");
                        int typeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "type");
                        int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int customNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "customName");
                        int pathIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "path");
                        int createTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
                        int voiceSourceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "voiceSource");
                        // The list is sized to the row count up front. With no rows the loop never
                        // runs, and an empty list, not null, is returned.
                        list = new ArrayList<>(cursor.getCount());
                        // The cursor starts before the first row, so moveToNext() visits every row
                        // in order, the first included.
                        while (cursor.moveToNext()) {
                            long id = cursor.getLong(idIndex);
                            String userBelong = cursor.isNull(userBelongIndex) ? null : cursor.getString(userBelongIndex);
                            String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                            String customName = cursor.isNull(customNameIndex) ? null : cursor.getString(customNameIndex);
                            String path = cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex);
                            long createTime = cursor.getLong(createTimeIndex);
                            String voiceSource = cursor.isNull(voiceSourceIndex) ? null : cursor.getString(voiceSourceIndex);
                            list.add(new DownloadFile(id, userBelong, type, name, customName, path, createTime, voiceSource));
                        }
                    } finally {
                        cursor.close();
                        query.release();
                    }
                    // The list holds one DownloadFile per row, in cursor order.
                    return list;
                }
            // Case 5 and the default share readInteger(), which switches on kind again and reads
            // the same Integer either way.
            case 5:
                return readInteger();
            default:
                return readInteger();
        }
    }

    @Override
    public final void finalize() throws Throwable {
        // Only kinds 5 and 6 release the query when the object is collected; every other kind
        // calls Object.finalize(). The JVM runs finalize at most once per object, so this release
        // happens at most once.
        int kind = this.kind;
        androidx.room.RoomSQLiteQuery query = this.query;
        switch (kind) {
            case 5:
                query.release();
                return;
            case 6:
                query.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
