/*
 * Runs DownloadFileDao's updateNameStatement inside a transaction, setting one text value on the
 * row identified by a long id, and returns Unit for a coroutine caller.
 */
package app.voice2;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UserValueUpdateTask implements Callable {
   public final DownloadFileDao dao;
   public final String value;
   public final long id;

   public UserValueUpdateTask(DownloadFileDao dao, String value, long id) {
      this.dao = dao;
      this.value = value;
      this.id = id;
   }

   @Override
   public final Object call() {
      androidx.room.SharedSQLiteStatement sharedStatement = this.dao.updateNameStatement;
      androidx.sqlite.db.SupportSQLiteStatement statement = sharedStatement.acquire();
      // The value fills placeholder 1, with null binding SQL NULL, and the id fills placeholder 2,
      // so the statement's SQL must take them in that order.
      String text = this.value;
      if (text == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, text);
      }

      statement.bindLong(2, this.id);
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
