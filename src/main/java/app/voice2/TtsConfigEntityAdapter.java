/*
 * Supplies the SQL and the parameter binding for the TTSConfig table to Room's delete-or-update
 * adapter. Kind 0 deletes by id, and any other kind overwrites all fifteen columns of the row with
 * the given id. Room calls createQuery to build the statement and calls bind for each entity
 * passed in, and bind casts that entity to TtsConfig.
 */
package app.voice2;

import com.melvaria.common.reposity.db.MelvaRiaDB;

public final class TtsConfigEntityAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public final int kind;

    public TtsConfigEntityAdapter(MelvaRiaDB melvaRiaDB, int i) {
        super(melvaRiaDB);
        this.kind = i;
    }

    @Override // i1.n_2
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // This query has one placeholder, so kind 0 binds only the id at index 1.
                return "DELETE FROM `TTSConfig` WHERE `id` = ?";
            default:
                // OR ABORT makes a constraint violation abort the statement. Parameters 1 to 15
                // are the new column values in this order and 16 is the id in the WHERE clause, so
                // the binding indexes below must follow this list.
                return "UPDATE OR ABORT `TTSConfig` SET `id` = ?,`updateTime` = ?,`language` = ?,`languageId` = ?,`fakeYouIsLocal` = ?,`fakeYouName` = ?,`fakeYouPass` = ?,`coinPriceClone` = ?,`appHidePlans` = ?,`supportLanguageList` = ?,`translateListJson` = ?,`isOpenVipVoice` = ?,`stability` = ?,`similarity` = ?,`exaggeration` = ? WHERE `id` = ?";
        }
    }

    @Override // i1.n_2
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        TtsConfig ttsConfig = (TtsConfig) obj;
        switch (this.kind) {
            // Both branches call bindTtsConfig, which switches on kind again to choose the
            // binding.
            case 0:
                bindTtsConfig(statement, ttsConfig);
                return;
            default:
                bindTtsConfig(statement, ttsConfig);
                return;
        }
    }

    public final void bindTtsConfig(androidx.sqlite.db.SupportSQLiteStatement statement, TtsConfig ttsConfig) {
        switch (this.kind) {
            case 0:
                statement.bindLong(1, ttsConfig.id);
                return;
            default:
                // The id is bound twice, at 1 as the new value and at 16 to select the row, so an
                // updated row keeps its id.
                statement.bindLong(1, ttsConfig.id);
                String updateTime = ttsConfig.updateTime;
                if (updateTime == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, updateTime);
                }
                String language = ttsConfig.language;
                if (language == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, language);
                }
                String languageId = ttsConfig.languageId;
                if (languageId == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, languageId);
                }
                // Booleans are stored as 1 or 0, which matches the != 0 test used when
                // ConfigRowQueryCallable reads them back.
                statement.bindLong(5, ttsConfig.fakeYouIsLocal ? 1 : 0);
                String fakeYouName = ttsConfig.fakeYouName;
                if (fakeYouName == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, fakeYouName);
                }
                String fakeYouPass = ttsConfig.fakeYouPass;
                if (fakeYouPass == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, fakeYouPass);
                }
                statement.bindLong(8, ttsConfig.coinPriceClone);
                String appHidePlans = ttsConfig.appHidePlans;
                if (appHidePlans == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, appHidePlans);
                }
                String supportLanguageList = ttsConfig.supportLanguageList;
                if (supportLanguageList == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, supportLanguageList);
                }
                String translateListJson = ttsConfig.translateListJson;
                if (translateListJson == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, translateListJson);
                }
                statement.bindLong(12, ttsConfig.isOpenVipVoice ? 1 : 0);
                Integer stability = ttsConfig.stability;
                if (stability == null) {
                    statement.bindNull(13);
                } else {
                    // A null Integer is stored as NULL rather than 0, so a missing stability stays
                    // distinct from a stability of zero.
                    statement.bindLong(13, (long) stability.intValue());
                }
                Integer similarity = ttsConfig.similarity;
                if (similarity == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, (long) similarity.intValue());
                }
                Integer exaggeration = ttsConfig.exaggeration;
                if (exaggeration == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, (long) exaggeration.intValue());
                }
                statement.bindLong(16, ttsConfig.id);
                return;
        }
    }
}
