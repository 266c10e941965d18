/*
 * Supplies Room a shared statement that deletes every row of one table: queryType 0 clears
 * SkuConfig, and any other value clears Voice. Neither text has placeholders, so it runs without
 * binding.
 */
package app.voice2;

import com.melvaria.common.reposity.db.MelvaRiaDB;

public final class TableDeleteStatement extends androidx.room.SharedSQLiteStatement {
    // Selects which table this statement clears.
    public final int queryType;
    public final Object dao;

    public TableDeleteStatement(Object obj, MelvaRiaDB melvaRiaDB, int i) {
        super(melvaRiaDB);
        this.queryType = i;
        this.dao = obj;
    }

    @Override
    public final String createQuery() {
        switch (this.queryType) {
            case 0:
                return "delete from SkuConfig";
            default:
                return "DELETE FROM Voice";
        }
    }
}
