/*
 * Room adapter that writes one entity per call. createQuery supplies the SQL for the variant, and
 * bind fills its placeholders from the entity's fields in column order. Variant 0 deletes a
 * DownloadFile by id, variant 1 rewrites every DownloadFile column, and variant 2 rewrites every
 * HistoryAudioConfig column. Callers run it through handle, as DbLambda does for a delete. The
 * placeholder numbers in bind must stay in step with the column lists in createQuery.
 */
package app.voice2;

import com.melvaria.common.reposity.db.MelvaRiaDB;

public final class DownloadFileWriter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public final int variant;

    public DownloadFileWriter(final MelvaRiaDB melvaRiaDB, int i) {
        super(melvaRiaDB);
        variant = i;
    }

    @Override
    public final String createQuery() {
        switch (variant) {
            case 0:
                return "DELETE FROM `DownloadFile` WHERE `id` = ?";
            case 1:
                // OR ABORT makes a constraint violation abort this statement. There are nine
                // placeholders, with id appearing both as the first SET column and in WHERE.
                return "UPDATE OR ABORT `DownloadFile` SET `id` = ?,`userBelong` = ?,`type` = ?,`name` = ?,`customName` = ?,`path` = ?,`createTime` = ?,`voiceSource` = ? WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `HistoryAudioConfig` SET `id` = ?,`fileId` = ?,`speaker` = ?,`plan` = ?,`languageName` = ?,`emotion` = ?,`content` = ?,`modelToken` = ?,`speed` = ?,`pitch` = ?,`voiceVolume` = ?,`bgm` = ?,`bgmVolume` = ?,`stability` = ?,`similarity` = ?,`exaggeration` = ? WHERE `id` = ?";
        }
    }

    /**
     * Variants 0 and 1 share bindDownloadFile, which switches on variant again to bind one or nine
     * values. Any other variant expects a HistoryAudioConfig, and another type fails the cast.
     */
    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        switch (variant) {
            case 0:
                bindDownloadFile(statement, (DownloadFile) entity);
                return;
            case 1:
                bindDownloadFile(statement, (DownloadFile) entity);
                return;
            default:
                HistoryAudioConfig historyAudioConfig = (HistoryAudioConfig) entity;
                statement.bindLong(1, historyAudioConfig.id);
                statement.bindLong(2, historyAudioConfig.fileId);
                String speaker = historyAudioConfig.speaker;
                // bindString is never given null: a null text field is written as SQL NULL, and
                // the same pattern repeats for each nullable column below.
                if (speaker == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, speaker);
                }
                statement.bindLong(4, historyAudioConfig.plan);
                String languageName = historyAudioConfig.languageName;
                if (languageName == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, languageName);
                }
                String emotion = historyAudioConfig.emotion;
                if (emotion == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, emotion);
                }
                String content = historyAudioConfig.content;
                if (content == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, content);
                }
                String modelToken = historyAudioConfig.modelToken;
                if (modelToken == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, modelToken);
                }
                // The nested local voice setting is flattened into columns 9 to 13, namely speed,
                // pitch, voiceVolume, bgm and bgmVolume. If the whole object is null, all five are
                // bound as NULL.
                LocalVoiceSetting localVoiceSetting = historyAudioConfig.localVoiceSetting;
                if (localVoiceSetting != null) {
                    String speed = localVoiceSetting.speed;
                    if (speed == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindString(9, speed);
                    }
                    String pitch = localVoiceSetting.pitch;
                    if (pitch == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindString(10, pitch);
                    }
                    String voiceVolume = localVoiceSetting.voiceVolume;
                    if (voiceVolume == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindString(11, voiceVolume);
                    }
                    String bgm = localVoiceSetting.bgm;
                    if (bgm == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindString(12, bgm);
                    }
                    String bgmVolume = localVoiceSetting.bgmVolume;
                    if (bgmVolume == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindString(13, bgmVolume);
                    }
                } else {
                    statement.bindNull(9);
                    statement.bindNull(10);
                    statement.bindNull(11);
                    statement.bindNull(12);
                    statement.bindNull(13);
                }
                // The nested voice setting fills columns 14 to 16 from nullable Integers, which
                // are stored as longs. A null object makes all three NULL.
                VoiceSetting voiceSetting = historyAudioConfig.eleLabVoiceSetting;
                if (voiceSetting != null) {
                    Integer stability = voiceSetting.stability;
                    if (stability == null) {
                        statement.bindNull(14);
                    } else {
                        statement.bindLong(14, stability.intValue());
                    }
                    Integer similarity = voiceSetting.similarity;
                    if (similarity == null) {
                        statement.bindNull(15);
                    } else {
                        statement.bindLong(15, similarity.intValue());
                    }
                    Integer exaggeration = voiceSetting.exaggeration;
                    if (exaggeration == null) {
                        statement.bindNull(16);
                    } else {
                        statement.bindLong(16, exaggeration.intValue());
                    }
                } else {
                    statement.bindNull(14);
                    statement.bindNull(15);
                    statement.bindNull(16);
                }
                // Placeholder 17 is the WHERE id and uses the same id as placeholder 1, so the
                // updated row keeps its id.
                statement.bindLong(17, historyAudioConfig.id);
                return;
        }
    }

    /**
     * The delete SQL has a single placeholder, so variant 0 binds only the id. The update binds
     * eight columns plus the WHERE id in slot 9.
     */
    public final void bindDownloadFile(androidx.sqlite.db.SupportSQLiteStatement statement, DownloadFile downloadFile) {
        switch (variant) {
            case 0:
                statement.bindLong(1, downloadFile.id);
                return;
            default:
                statement.bindLong(1, downloadFile.id);
                String userBelong = downloadFile.userBelong;
                if (userBelong == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, userBelong);
                }
                String type = downloadFile.type;
                if (type == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, type);
                }
                String name = downloadFile.name;
                if (name == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, name);
                }
                String customName = downloadFile.customName;
                if (customName == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, customName);
                }
                String path = downloadFile.path;
                if (path == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, path);
                }
                // createTime is bound as a plain long, so unlike the text columns it can never be
                // NULL here.
                statement.bindLong(7, downloadFile.createTime);
                String voiceSource = downloadFile.voiceSource;
                if (voiceSource == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, voiceSource);
                }
                statement.bindLong(9, downloadFile.id);
                return;
        }
    }
}
