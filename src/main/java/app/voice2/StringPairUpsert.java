/*
 * Runs the DAO's shared update statement once inside a database transaction, binding two nullable
 * strings and a long to parameters 1 to 3, and returns Unit. The statement is acquired at the
 * start of call and released in finally, so it goes back to its holder even if the update throws.
 */
package app.voice2;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class StringPairUpsert implements Callable {
    public final AccountRecordDao registrationComponent;
    public final String firstValue;
    public final String secondValue;
    public final long numberValue;

    public StringPairUpsert(AccountRecordDao registrationComponent, String firstValue, String secondValue, long numberValue) {
        this.registrationComponent = registrationComponent;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.numberValue = numberValue;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        AccountRecordDao registrationComponent = this.registrationComponent;
        androidx.room.SharedSQLiteStatement sharedStatement = registrationComponent.updateTokenStatement;
        androidx.sqlite.db.SupportSQLiteStatement statement = sharedStatement.acquire();
        String first = this.firstValue;
        // A null string is bound with bindNull so SQL NULL is stored, and bindString is called
        // only with non-null values.
        if (first == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, first);
        }
        String second = this.secondValue;
        if (second == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, second);
        }
        statement.bindLong(3, this.numberValue);
        androidx.room.RoomDatabase database = registrationComponent.db;
        // setTransactionSuccessful is reached only if the update does not throw, and otherwise
        // endTransaction rolls the update back.
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
            sharedStatement.release(statement);
        }
    }
}
