package app.voice2;

import com.melvaria.common.reposity.db.MelvaRiaDB;

/**
 * Variant picks one of three statements: 0 deletes a DownloadFile by id, 1 updates a DownloadFile,
 * and anything else updates a HistoryAudioConfig.
 */
public final class DownloadFileWriter extends i1.n_2 {
    public final int variant;

    public DownloadFileWriter(final MelvaRiaDB melvaRiaDB, int i) {
        super(melvaRiaDB);
        variant = i;
    }

    /**
     * The placeholder order in these strings is the binding contract for d(). Changing a column
     * list means renumbering the matching binds. With UPDATE OR ABORT, SQLite stops the statement
     * and undoes its changes on a constraint conflict.
     */
    @Override
    public final String b() {
        switch (variant) {
            case 0:
                return "DELETE FROM `DownloadFile` WHERE `id` = ?";
            case 1:
                return "UPDATE OR ABORT `DownloadFile` SET `id` = ?,`userBelong` = ?,`type` = ?,`name` = ?,`customName` = ?,`path` = ?,`createTime` = ?,`voiceSource` = ? WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `HistoryAudioConfig` SET `id` = ?,`fileId` = ?,`speaker` = ?,`plan` = ?,`languageName` = ?,`emotion` = ?,`content` = ?,`modelToken` = ?,`speed` = ?,`pitch` = ?,`voiceVolume` = ?,`bgm` = ?,`bgmVolume` = ?,`stability` = ?,`similarity` = ?,`exaggeration` = ? WHERE `id` = ?";
        }
    }

    /**
     * entity must match variant: DownloadFile for 0 and 1, HistoryAudioConfig otherwise, or the
     * cast throws ClassCastException.
     */
    @Override
    public final void d(m1.h_2 statement, Object entity) {
        switch (variant) {
            case 0:
                bindDownloadFile(statement, (DownloadFile) entity);
                return;
            case 1:
                bindDownloadFile(statement, (DownloadFile) entity);
                return;
            default:
                HistoryAudioConfig historyAudioConfig = (HistoryAudioConfig) entity;
                statement.g0(1, historyAudioConfig.id);
                statement.g0(2, historyAudioConfig.fileId);
                String speaker = historyAudioConfig.speaker;
                if (speaker == null) {
                    statement.K(3);
                } else {
                    statement.v(3, speaker);
                }
                statement.g0(4, historyAudioConfig.plan);
                String languageName = historyAudioConfig.languageName;
                if (languageName == null) {
                    statement.K(5);
                } else {
                    statement.v(5, languageName);
                }
                String emotion = historyAudioConfig.emotion;
                if (emotion == null) {
                    statement.K(6);
                } else {
                    statement.v(6, emotion);
                }
                String content = historyAudioConfig.content;
                if (content == null) {
                    statement.K(7);
                } else {
                    statement.v(7, content);
                }
                String modelToken = historyAudioConfig.modelToken;
                if (modelToken == null) {
                    statement.K(8);
                } else {
                    statement.v(8, modelToken);
                }
                // The nested settings are flattened into columns 9–13 and 14–16. When a setting
                // object is null, each of its columns goes through K(), the same call used for a
                // null field, so every placeholder still gets a value for this row.
                LocalVoiceSetting localVoiceSetting = historyAudioConfig.localVoiceSetting;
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
                VoiceSetting voiceSetting = historyAudioConfig.eleLabVoiceSetting;
                if (voiceSetting != null) {
                    Integer stability = voiceSetting.stability;
                    if (stability == null) {
                        statement.K(14);
                    } else {
                        statement.g0(14, stability.intValue());
                    }
                    Integer similarity = voiceSetting.similarity;
                    if (similarity == null) {
                        statement.K(15);
                    } else {
                        statement.g0(15, similarity.intValue());
                    }
                    Integer exaggeration = voiceSetting.exaggeration;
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
                // Placeholder 17 is the WHERE id and repeats the id bound to placeholder 1.
                statement.g0(17, historyAudioConfig.id);
                return;
        }
    }

    /**
     * Variant 0 binds only the id for the DELETE. Other variants fill all nine placeholders of the
     * UPDATE, the last being the WHERE id.
     */
    public final void bindDownloadFile(m1.h_2 statement, DownloadFile downloadFile) {
        switch (variant) {
            case 0:
                statement.g0(1, downloadFile.id);
                return;
            default:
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
                // createTime and id are bound with g0() directly, with no null branch.
                statement.g0(7, downloadFile.createTime);
                String voiceSource = downloadFile.voiceSource;
                if (voiceSource == null) {
                    statement.K(8);
                } else {
                    statement.v(8, voiceSource);
                }
                statement.g0(9, downloadFile.id);
                return;
        }
    }
}
