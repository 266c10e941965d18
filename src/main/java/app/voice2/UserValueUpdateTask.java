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

   /**
    * value binds at 1, or goes through K(1) when null, and id binds at 2 as a long. The finally
    * block calls j() and c(statement) even if D() throws.
    */
   @Override
   public final Object call() {
      i1.t0 sharedStatement = this.dao.updateStatement;
      androidx.sqlite.db.SupportSQLiteStatement statement = sharedStatement.a();
      String text = this.value;
      if (text == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, text);
      }

      statement.bindLong(2, this.id);
      androidx.room.RoomDatabase db = this.dao.db;
      db.c();

      try {
         statement.D();
         db.l();
         return Unit.INSTANCE;
      } finally {
         db.j();
         sharedStatement.c(statement);
      }
   }
}
