/*
 * Supplies Room with one of five Account SQL statements, chosen by the constructor's integer;
 * callers bind the ? placeholders by position.
 */
package app.voice2;

import com.melvaria.common.reposity.db.MelvaRiaDB;

public final class AccountUpdateQuery extends androidx.room.SharedSQLiteStatement {
    // Selects which Account statement this instance provides.
    public final int queryType;

    public AccountUpdateQuery(MelvaRiaDB melvaRiaDB, int i) {
        super(melvaRiaDB);
        this.queryType = i;
    }

    @Override
    public final String createQuery() {
        switch (this.queryType) {
            case 0:
                return "UPDATE Account SET nickName = ?, avatar = ?, coin = ?, paidCharacters = ?, voiceClone = ? WHERE id = ?";
            case 1:
                return "UPDATE Account SET loginEmail = ?, token = ? WHERE id = ?";
            case 2:
                return "DELETE FROM Account WHERE loginEmail = ?";
            case 3:
                return "UPDATE Account SET coin = ? WHERE id = ?";
            default:
                // Reached for any type other than 0 to 3; adds the bound amount to the stored
                // coin, so binding 5 to a balance of 10 leaves 15.
                return "UPDATE Account set coin = coin + ? WHERE id = ?";
        }
    }
}
