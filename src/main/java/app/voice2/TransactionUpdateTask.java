/*
 * Runs one shared AccountDao update statement inside a transaction, with no arguments bound. Kinds
 * 0 and 1 use clearUserStatement, and any other kind uses clearGuestStatement. call() only
 * forwards to execute(), and the Unit result lets a Kotlin coroutine await the write.
 */
package app.voice2;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class TransactionUpdateTask implements Callable {
   public final int kind;
   public final AccountDao dao;

   public TransactionUpdateTask(AccountDao dao, int kind) {
      this.kind = kind;
      this.dao = dao;
   }

   @Override
   public final Object call() {
      Object result;
      switch (this.kind) {
      case 0:
         result = this.execute();
         break;
      case 1:
         result = this.execute();
         break;
      default:
         result = this.execute();
      }

      return result;
   }

   public final Unit execute() {
      switch (this.kind) {
      case 0: {
         androidx.room.SharedSQLiteStatement sharedStatement = this.dao.clearUserStatement;
         // Nothing is bound before the statement runs, so any placeholder in its SQL takes
         // SQLite's default of NULL.
         androidx.sqlite.db.SupportSQLiteStatement statement = sharedStatement.acquire();
         androidx.room.RoomDatabase db = this.dao.database;
         db.beginTransaction();
         try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
         } finally {
            // The transaction ends before the statement is released. Both steps sit in finally, so
            // a failing update still rolls back and the statement is freed for the next acquire.
            db.endTransaction();
            sharedStatement.release(statement);
         }
      }
      case 1: {
         androidx.room.SharedSQLiteStatement sharedStatement = this.dao.clearUserStatement;
         androidx.sqlite.db.SupportSQLiteStatement statement = sharedStatement.acquire();
         androidx.room.RoomDatabase db = this.dao.database;
         db.beginTransaction();
         try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
         } finally {
            db.endTransaction();
            sharedStatement.release(statement);
         }
      }
      default: {
         androidx.room.SharedSQLiteStatement sharedStatement = this.dao.clearGuestStatement;
         androidx.sqlite.db.SupportSQLiteStatement statement = sharedStatement.acquire();
         androidx.room.RoomDatabase db = this.dao.database;
         db.beginTransaction();
         try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
         } finally {
            db.endTransaction();
            sharedStatement.release(statement);
         }
      }
      }
   }
}
