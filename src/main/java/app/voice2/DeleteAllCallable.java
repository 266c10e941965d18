package app.voice2;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteAllCallable implements Callable {
    public final AccountRecordDao owner;

    public final long startId;

    public final long endId;

    public DeleteAllCallable(AccountRecordDao owner, long startId, long endId) {
        this.owner = owner;
        this.startId = startId;
        this.endId = endId;
    }

    /**
     * The SQL comes from owner.addCoinStatement. startId fills placeholder 1 and endId placeholder 2. The
     * statement is handed back after j(), even on failure.
     */
    @Override
    public final Object call() {
        androidx.sqlite.db.SupportSQLiteStatement acquire = owner.addCoinStatement.acquire();
        acquire.bindLong(1, startId);
        acquire.bindLong(2, endId);
        owner.db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            owner.db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            owner.db.endTransaction();
            owner.addCoinStatement.release(acquire);
        }
    }
}
