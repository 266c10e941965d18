package app.voice2;

import com.melvaria.common.reposity.db.MelvaRiaDB;

/**
 * Statement adapter for the TTSConfig table. Kind 0 deletes by id, and any other kind updates all
 * fifteen columns by id.
 */
public final class TtsConfigEntityAdapter extends i1.n_2 {
    public final int kind;

    public TtsConfigEntityAdapter(MelvaRiaDB melvaRiaDB, int i) {
        super(melvaRiaDB);
        this.kind = i;
    }

    @Override // i1.n_2
    public final String b() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `TTSConfig` WHERE `id` = ?";
            default:
                // Placeholders 1 to 15 are the column values in this order and 16 is the WHERE id,
                // so bindTtsConfig must bind in exactly this order. OR ABORT undoes this
                // statement's changes on a constraint conflict.
                return "UPDATE OR ABORT `TTSConfig` SET `id` = ?,`updateTime` = ?,`language` = ?,`languageId` = ?,`fakeYouIsLocal` = ?,`fakeYouName` = ?,`fakeYouPass` = ?,`coinPriceClone` = ?,`appHidePlans` = ?,`supportLanguageList` = ?,`translateListJson` = ?,`isOpenVipVoice` = ?,`stability` = ?,`similarity` = ?,`exaggeration` = ? WHERE `id` = ?";
        }
    }

    @Override // i1.n_2
    public final void d(m1.h_2 statement, Object obj) {
        TtsConfig ttsConfig = (TtsConfig) obj;
        switch (this.kind) {
            case 0:
                bindTtsConfig(statement, ttsConfig);
                return;
            default:
                bindTtsConfig(statement, ttsConfig);
                return;
        }
    }

    public final void bindTtsConfig(m1.h_2 statement, TtsConfig ttsConfig) {
        switch (this.kind) {
            case 0:
                // The delete binds only the id.
                statement.g0(1, ttsConfig.id);
                return;
            default:
                statement.g0(1, ttsConfig.id);
                String updateTime = ttsConfig.updateTime;
                if (updateTime == null) {
                    statement.K(2);
                } else {
                    statement.v(2, updateTime);
                }
                String language = ttsConfig.language;
                if (language == null) {
                    statement.K(3);
                } else {
                    statement.v(3, language);
                }
                String languageId = ttsConfig.languageId;
                if (languageId == null) {
                    statement.K(4);
                } else {
                    statement.v(4, languageId);
                }
                // Booleans are stored as 1 or 0. The readers treat any non-zero value as true.
                statement.g0(5, ttsConfig.fakeYouIsLocal ? 1 : 0);
                String fakeYouName = ttsConfig.fakeYouName;
                if (fakeYouName == null) {
                    statement.K(6);
                } else {
                    statement.v(6, fakeYouName);
                }
                String fakeYouPass = ttsConfig.fakeYouPass;
                if (fakeYouPass == null) {
                    statement.K(7);
                } else {
                    statement.v(7, fakeYouPass);
                }
                statement.g0(8, ttsConfig.coinPriceClone);
                String appHidePlans = ttsConfig.appHidePlans;
                if (appHidePlans == null) {
                    statement.K(9);
                } else {
                    statement.v(9, appHidePlans);
                }
                String supportLanguageList = ttsConfig.supportLanguageList;
                if (supportLanguageList == null) {
                    statement.K(10);
                } else {
                    statement.v(10, supportLanguageList);
                }
                String translateListJson = ttsConfig.translateListJson;
                if (translateListJson == null) {
                    statement.K(11);
                } else {
                    statement.v(11, translateListJson);
                }
                statement.g0(12, ttsConfig.isOpenVipVoice ? 1 : 0);
                Integer stability = ttsConfig.stability;
                if (stability == null) {
                    statement.K(13);
                } else {
                    // Nullable integers are bound as NULL, not 0, so they read back as null.
                    statement.g0(13, (long) stability.intValue());
                }
                Integer similarity = ttsConfig.similarity;
                if (similarity == null) {
                    statement.K(14);
                } else {
                    statement.g0(14, (long) similarity.intValue());
                }
                Integer exaggeration = ttsConfig.exaggeration;
                if (exaggeration == null) {
                    statement.K(15);
                } else {
                    statement.g0(15, (long) exaggeration.intValue());
                }
                // The same id is bound to the WHERE clause, so the matched row keeps its id.
                statement.g0(16, ttsConfig.id);
                return;
        }
    }
}
