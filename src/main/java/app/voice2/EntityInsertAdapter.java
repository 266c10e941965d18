/*
 * Gives Room's insertion adapter the SQL and the parameter bindings for one of three tables,
 * picked by the kind passed at construction: 0 for DownloadFile, 1 for HistoryAudioConfig, and any
 * other value for MultiTTSHistory. createQuery() supplies an INSERT whose placeholders bind() then
 * fills for each entity, so the column list in one switch and the bind indices in the other must
 * stay in step. Null fields become SQL NULL, and the two embedded settings of a HistoryAudioConfig
 * are spread over their own columns.
 */
package app.voice2;

import com.melvaria.common.reposity.db.MelvaRiaDB;

public final class EntityInsertAdapter extends androidx.room.EntityInsertionAdapter {
    /**
     * Read by both createQuery() and bind(). The entity handed to bind() must be of the class this
     * kind expects, or the cast throws ClassCastException.
     */
    public final int kind;

    public EntityInsertAdapter(MelvaRiaDB db, int kind) {
        super(db);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        // INSERT OR ABORT makes a constraint conflict, such as an id already in the table, fail
        // the statement rather than replace or skip the existing row.
        switch (kind) {
            case 0:
                // nullif(?, 0) sends NULL instead of 0 for the id. An entity whose id is still 0
                // inserts a NULL key, while id 42 is inserted as 42.
                return "INSERT OR ABORT INTO `DownloadFile` (`id`,`userBelong`,`type`,`name`,`customName`,`path`,`createTime`,`voiceSource`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            case 1:
                // Columns 9 to 13 hold the local voice setting and 14 to 16 the second setting.
                // With 16 placeholders, bind() must set indices 1 through 16.
                return "INSERT OR ABORT INTO `HistoryAudioConfig` (`id`,`fileId`,`speaker`,`plan`,`languageName`,`emotion`,`content`,`modelToken`,`speed`,`pitch`,`voiceVolume`,`bgm`,`bgmVolume`,`stability`,`similarity`,`exaggeration`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // Covers kind 2 and every other value not matched above.
                return "INSERT OR ABORT INTO `MultiTTSHistory` (`id`,`fileId`,`extra`) VALUES (nullif(?, 0),?,?)";
        }
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        // Indices are 1-based and match each column's position in the list written by
        // createQuery().
        switch (this.kind) {
            case 0:
                {
                    DownloadFile downloadFile = (DownloadFile) entity;
                    // Index 1 is the value nullif compares with 0, so id 0 ends up as NULL.
                    statement.bindLong(1, downloadFile.id);
                    String userBelong = downloadFile.userBelong;
                    // bindString does not accept null, so a missing value is bound with bindNull
                    // instead.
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
                    // createTime, like id, is bound as a long without a null branch.
                    statement.bindLong(7, downloadFile.createTime);
                    String voiceSource = downloadFile.voiceSource;
                    if (voiceSource == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindString(8, voiceSource);
                    }
                    return;
                }
            case 1:
                {
                    HistoryAudioConfig config = (HistoryAudioConfig) entity;
                    // Parameters 1 and 2 are the ids. fileId has no nullif, so 0 is stored as 0.
                    statement.bindLong(1, config.id);
                    statement.bindLong(2, config.fileId);
                    String speaker = config.speaker;
                    if (speaker == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindString(3, speaker);
                    }
                    // The int plan is widened to long for bindLong.
                    statement.bindLong(4, config.plan);
                    String languageName = config.languageName;
                    if (languageName == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindString(5, languageName);
                    }
                    String emotion = config.emotion;
                    if (emotion == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindString(6, emotion);
                    }
                    String content = config.content;
                    if (content == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindString(7, content);
                    }
                    String modelToken = config.modelToken;
                    if (modelToken == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindString(8, modelToken);
                    }
                    LocalVoiceSetting localVoiceSetting = config.localVoiceSetting;
                    // When the local setting is present, each field is bound individually. When it
                    // is absent, columns 9 to 13 all get NULL, the same all-NULL state that
                    // CursorQuery maps back to a null setting.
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
                    VoiceSetting eleLabVoiceSetting = config.eleLabVoiceSetting;
                    // The second setting gets the same treatment at indices 14 to 16, so a setting
                    // with only similarity 75 binds NULL, 75, NULL.
                    if (eleLabVoiceSetting != null) {
                        Integer stability = eleLabVoiceSetting.stability;
                        if (stability == null) {
                            statement.bindNull(14);
                        } else {
                            // Each Integer is unboxed and widened to long, so stability 40 is
                            // bound as 40L.
                            statement.bindLong(14, stability.intValue());
                        }
                        Integer similarity = eleLabVoiceSetting.similarity;
                        if (similarity == null) {
                            statement.bindNull(15);
                        } else {
                            statement.bindLong(15, similarity.intValue());
                        }
                        Integer exaggeration = eleLabVoiceSetting.exaggeration;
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
                    return;
                }
            default:
                {
                    // Kind 2 or any other value expects a MultiTTSHistoryBean with three
                    // parameters.
                    MultiTTSHistoryBean history = (MultiTTSHistoryBean) entity;
                    statement.bindLong(1, history.id);
                    statement.bindLong(2, history.fileId);
                    String extra = history.extra;
                    if (extra == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindString(3, extra);
                    }
                    return;
                }
        }
    }
}
