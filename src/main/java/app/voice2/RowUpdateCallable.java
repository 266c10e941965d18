/*
 * Runs one parameterized update through the DAO's shared updateProfileStatement inside a database
 * transaction, packaged as a Callable so it runs on whatever thread calls it. The six constructor
 * values fill placeholders 1 to 6 in order: two nullable strings, then long, long, int, long.
 */
package app.voice2;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class RowUpdateCallable implements Callable {
    public final String firstText;
    public final long firstValue;
    public final String secondText;
    public final long secondValue;
    public final int thirdValue;
    public final long fourthValue;
    public final AccountRecordDao dao;

    public RowUpdateCallable(AccountRecordDao registrationComponent, String str, String str2, long j, long j2, int i, long j3) {
        this.dao = registrationComponent;
        this.firstText = str;
        this.secondText = str2;
        this.firstValue = j;
        this.secondValue = j2;
        this.thirdValue = i;
        this.fourthValue = j3;
    }

    @Override
    public final Object call() {
        AccountRecordDao registrationComponent = this.dao;
        // acquire borrows the shared compiled statement; the finally block always hands it back
        // with release, even when the update throws.
        androidx.sqlite.db.SupportSQLiteStatement supportSQLiteStatementAcquire = registrationComponent.updateProfileStatement.acquire();
        String str = this.firstText;
        // Null strings are bound explicitly as NULL because bindString does not accept null.
        if (str == null) {
            supportSQLiteStatementAcquire.bindNull(1);
        } else {
            supportSQLiteStatementAcquire.bindString(1, str);
        }
        String str2 = this.secondText;
        if (str2 == null) {
            supportSQLiteStatementAcquire.bindNull(2);
        } else {
            supportSQLiteStatementAcquire.bindString(2, str2);
        }
        supportSQLiteStatementAcquire.bindLong(3, this.firstValue);
        supportSQLiteStatementAcquire.bindLong(4, this.secondValue);
        supportSQLiteStatementAcquire.bindLong(5, this.thirdValue);
        supportSQLiteStatementAcquire.bindLong(6, this.fourthValue);
        registrationComponent.db.beginTransaction();
        try {
            supportSQLiteStatementAcquire.executeUpdateDelete();
            // Marked successful only after executeUpdateDelete returns; if it throws,
            // endTransaction rolls the update back.
            registrationComponent.db.setTransactionSuccessful();
            // The count of changed rows is discarded, so the caller cannot tell whether any row
            // matched.
            return Unit.INSTANCE;
        } finally {
            registrationComponent.db.endTransaction();
            registrationComponent.updateProfileStatement.release(supportSQLiteStatementAcquire);
        }
    }
}
