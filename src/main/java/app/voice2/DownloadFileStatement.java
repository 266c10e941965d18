/*
 * A Room shared statement whose variant picks one of three fixed SQL strings, compiled once and
 * reused through acquire and release.
 */
package app.voice2;

import com.melvaria.common.reposity.db.MelvaRiaDB;

public final class DownloadFileStatement extends androidx.room.SharedSQLiteStatement {
    public final int variant;

    public DownloadFileStatement(MelvaRiaDB melvaRiaDB, int i) {
        super(melvaRiaDB);
        this.variant = i;
    }

    @Override
    public final String createQuery() {
        switch (variant) {
            case 0:
                return "DELETE FROM HistoryAudioConfig WHERE fileId = ?";
            case 1:
                return "DELETE FROM MultiTTSHistory WHERE fileId = ?";
            default:
                // Variant 2 and any other value: the first placeholder is the new customName and
                // the second is the row id.
                return "UPDATE DownloadFile SET [customName] = ? WHERE id = ?";
        }
    }
}
