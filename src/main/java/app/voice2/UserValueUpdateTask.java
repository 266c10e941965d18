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
      m1.h_2 statement = sharedStatement.a();
      String text = this.value;
      if (text == null) {
         statement.K(1);
      } else {
         statement.v(1, text);
      }

      statement.g0(2, this.id);
      i1.k0_2 db = this.dao.db;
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
