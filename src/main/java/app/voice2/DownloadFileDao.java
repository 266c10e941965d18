/*
 * Room data-access object for downloaded files. Each helper is built on the same database, with a
 * variant number that selects its SQL. insertDownloadFile wraps one insert in a transaction.
 * DbLambda reads database, deleteHistoryStatement, deleteMultiTtsStatement and
 * deleteDownloadFileStatement directly to delete a file and its history rows.
 */
package app.voice2;

import com.melvaria.common.reposity.db.MelvaRiaDB;

public final class DownloadFileDao {
    public final androidx.room.RoomDatabase database;
    public final EntityInsertAdapter insertDownloadFileStatement;
    public final EntityInsertAdapter insertMultiTtsStatement;
    public final EntityInsertAdapter insertHistoryStatement;
    public final DownloadFileWriter deleteDownloadFileStatement;
    public final DownloadFileWriter updateDownloadFileStatement;
    public final DownloadFileWriter updateHistoryStatement;
    public final DownloadFileStatement deleteHistoryStatement;
    public final DownloadFileStatement deleteMultiTtsStatement;
    public final DownloadFileStatement updateNameStatement;

    public DownloadFileDao(MelvaRiaDB melvaRiaDatabase) {
        this.database = melvaRiaDatabase;
        this.insertDownloadFileStatement = new EntityInsertAdapter(melvaRiaDatabase, 0);
        this.insertMultiTtsStatement = new EntityInsertAdapter(melvaRiaDatabase, 2);
        this.insertHistoryStatement = new EntityInsertAdapter(melvaRiaDatabase, 1);
        // Writer variants: 0 deletes a DownloadFile by id, 1 updates a whole DownloadFile row, and
        // 2 updates a whole HistoryAudioConfig row.
        this.deleteDownloadFileStatement = new DownloadFileWriter(melvaRiaDatabase, 0);
        this.updateDownloadFileStatement = new DownloadFileWriter(melvaRiaDatabase, 1);
        this.updateHistoryStatement = new DownloadFileWriter(melvaRiaDatabase, 2);
        // Statement variants: 0 deletes HistoryAudioConfig rows by fileId, 1 deletes
        // MultiTTSHistory rows by fileId, and 2 sets customName on one DownloadFile.
        this.deleteHistoryStatement = new DownloadFileStatement(melvaRiaDatabase, 0);
        this.deleteMultiTtsStatement = new DownloadFileStatement(melvaRiaDatabase, 1);
        this.updateNameStatement = new DownloadFileStatement(melvaRiaDatabase, 2);
    }

    public final long insertDownloadFile(DownloadFile downloadFile) {
        // Room rejects this blocking call on the main thread unless the database was built to
        // allow it.
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            long insertAndReturnId = this.insertDownloadFileStatement.insertAndReturnId(downloadFile);
            this.database.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            // If the insert throws, setTransactionSuccessful is skipped, so ending the transaction
            // rolls it back.
            this.database.endTransaction();
        }
    }
}
