package app.voice2;

import com.melvaria.common.reposity.db.MelvaRiaDB;

/**
 * Insert statements for three tables chosen by kind: 0 is DownloadFile, 1 is HistoryAudioConfig,
 * and any other value is MultiTTSHistory. The SQL in b() and the bindings in d() must list columns
 * in the same order.
 */
public final class EntityInsertAdapter extends i1.n_2 {
    public final int kind;

    public EntityInsertAdapter(MelvaRiaDB db, int kind) {
        super(db);
        this.kind = kind;
    }

    @Override
    public final String b() {
        switch (kind) {
            // nullif(?, 0) turns an id of 0 into NULL, leaving the key to the database, while any
            // other id is inserted as given. With OR ABORT, a conflicting row such as a duplicate
            // id fails the statement instead of replacing the existing row.
            case 0:
                return "INSERT OR ABORT INTO `DownloadFile` (`id`,`userBelong`,`type`,`name`,`customName`,`path`,`createTime`,`voiceSource`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            case 1:
                // After the eight own columns come the flattened LocalVoiceSetting columns (speed
                // to bgmVolume) and the VoiceSetting columns (stability to exaggeration). They
                // match positions 9 to 13 and 14 to 16 in d().
                return "INSERT OR ABORT INTO `HistoryAudioConfig` (`id`,`fileId`,`speaker`,`plan`,`languageName`,`emotion`,`content`,`modelToken`,`speed`,`pitch`,`voiceVolume`,`bgm`,`bgmVolume`,`stability`,`similarity`,`exaggeration`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR ABORT INTO `MultiTTSHistory` (`id`,`fileId`,`extra`) VALUES (nullif(?, 0),?,?)";
        }
    }

    @Override
    public final void d(m1.h_2 statement, Object entity) {
        // Parameter positions start at 1 and follow the column list of the matching SQL in b().
        // The id is always bound, so an id of 0 reaches nullif.
        switch (this.kind) {
            case 0:
                {
                    DownloadFile downloadFile = (DownloadFile) entity;
                    statement.g0(1, downloadFile.id);
                    String userBelong = downloadFile.userBelong;
                    if (userBelong == null) {
                        statement.K(2);
                    } else {
                        statement.v(2, userBelong);
                    }
                    String type = downloadFile.type;
                    if (type == null) {
                        statement.K(3);
                    } else {
                        statement.v(3, type);
                    }
                    String name = downloadFile.name;
                    if (name == null) {
                        statement.K(4);
                    } else {
                        statement.v(4, name);
                    }
                    String customName = downloadFile.customName;
                    if (customName == null) {
                        statement.K(5);
                    } else {
                        statement.v(5, customName);
                    }
                    String path = downloadFile.path;
                    if (path == null) {
                        statement.K(6);
                    } else {
                        statement.v(6, path);
                    }
                    statement.g0(7, downloadFile.createTime);
                    String voiceSource = downloadFile.voiceSource;
                    if (voiceSource == null) {
                        statement.K(8);
                    } else {
                        statement.v(8, voiceSource);
                    }
                    return;
                }
            case 1:
                {
                    HistoryAudioConfig config = (HistoryAudioConfig) entity;
                    statement.g0(1, config.id);
                    statement.g0(2, config.fileId);
                    String speaker = config.speaker;
                    if (speaker == null) {
                        statement.K(3);
                    } else {
                        statement.v(3, speaker);
                    }
                    statement.g0(4, config.plan);
                    String languageName = config.languageName;
                    if (languageName == null) {
                        statement.K(5);
                    } else {
                        statement.v(5, languageName);
                    }
                    String emotion = config.emotion;
                    if (emotion == null) {
                        statement.K(6);
                    } else {
                        statement.v(6, emotion);
                    }
                    String content = config.content;
                    if (content == null) {
                        statement.K(7);
                    } else {
                        statement.v(7, content);
                    }
                    String modelToken = config.modelToken;
                    if (modelToken == null) {
                        statement.K(8);
                    } else {
                        statement.v(8, modelToken);
                    }
                    // A null setting makes the same calls for positions 9 to 13 as a setting whose
                    // five fields are all null. The two cases are stored alike, and CursorQuery
                    // reads both back as a null setting.
                    LocalVoiceSetting localVoiceSetting = config.localVoiceSetting;
                    if (localVoiceSetting != null) {
                        String speed = localVoiceSetting.speed;
                        if (speed == null) {
                            statement.K(9);
                        } else {
                            statement.v(9, speed);
                        }
                        String pitch = localVoiceSetting.pitch;
                        if (pitch == null) {
                            statement.K(10);
                        } else {
                            statement.v(10, pitch);
                        }
                        String voiceVolume = localVoiceSetting.voiceVolume;
                        if (voiceVolume == null) {
                            statement.K(11);
                        } else {
                            statement.v(11, voiceVolume);
                        }
                        String bgm = localVoiceSetting.bgm;
                        if (bgm == null) {
                            statement.K(12);
                        } else {
                            statement.v(12, bgm);
                        }
                        String bgmVolume = localVoiceSetting.bgmVolume;
                        if (bgmVolume == null) {
                            statement.K(13);
                        } else {
                            statement.v(13, bgmVolume);
                        }
                    } else {
                        statement.K(9);
                        statement.K(10);
                        statement.K(11);
                        statement.K(12);
                        statement.K(13);
                    }
                    // Positions 14 to 16 follow the same rule. Values are bound through
                    // intValue(), so a stored 0 is a real value, not an absent one.
                    VoiceSetting eleLabVoiceSetting = config.eleLabVoiceSetting;
                    if (eleLabVoiceSetting != null) {
                        Integer stability = eleLabVoiceSetting.stability;
                        if (stability == null) {
                            statement.K(14);
                        } else {
                            statement.g0(14, stability.intValue());
                        }
                        Integer similarity = eleLabVoiceSetting.similarity;
                        if (similarity == null) {
                            statement.K(15);
                        } else {
                            statement.g0(15, similarity.intValue());
                        }
                        Integer exaggeration = eleLabVoiceSetting.exaggeration;
                        if (exaggeration == null) {
                            statement.K(16);
                        } else {
                            statement.g0(16, exaggeration.intValue());
                        }
                    } else {
                        statement.K(14);
                        statement.K(15);
                        statement.K(16);
                    }
                    return;
                }
            default:
                {
                    // MultiTTSHistory binds id, fileId and extra in column order.
                    MultiTTSHistoryBean history = (MultiTTSHistoryBean) entity;
                    statement.g0(1, history.id);
                    statement.g0(2, history.fileId);
                    String extra = history.extra;
                    if (extra == null) {
                        statement.K(3);
                    } else {
                        statement.v(3, extra);
                    }
                    return;
                }
        }
    }
}
