/*
 * Updates one text column of UserParameter for a user email inside a transaction. Kind 0 writes
 * content through updateContentStatement, and any other kind writes emotion through
 * updateEmotionStatement.
 */
package app.voice2;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UserParamPairUpdateTask implements Callable {
   public final int kind;
   public final UserParameterDao dao;
   public final String value;
   public final String userEmail;

   public UserParamPairUpdateTask(UserParameterDao dao, String value, String userEmail, int kind) {
      this.kind = kind;
      this.dao = dao;
      this.value = value;
      this.userEmail = userEmail;
   }

   @Override
   public final Object call() {
      // Both branches call execute(), which makes the kind choice itself.
      return this.kind != 0 ? this.execute() : this.execute();
   }

   public final Unit execute() {
      switch (this.kind) {
      case 0: {
         // Binding order follows the SQL: value fills placeholder 1 in the SET clause and
         // userEmail fills placeholder 2 in the WHERE clause.
         androidx.room.SharedSQLiteStatement sharedStatement = this.dao.updateContentStatement;
         androidx.sqlite.db.SupportSQLiteStatement statement = sharedStatement.acquire();
         String text = this.value;
         // A null value becomes SQL NULL and clears the column; a null email binds NULL in the
         // WHERE clause and so updates no row.
         if (text == null) {
            statement.bindNull(1);
         } else {
            statement.bindString(1, text);
         }

         text = this.userEmail;
         if (text == null) {
            statement.bindNull(2);
         } else {
            statement.bindString(2, text);
         }

         androidx.room.RoomDatabase db = this.dao.db;
         db.beginTransaction();

         try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
         } finally {
            // endTransaction commits only if setTransactionSuccessful ran; releasing afterwards
            // returns the statement to the dao for the next task.
            db.endTransaction();
            sharedStatement.release(statement);
         }
      }
      default: {
         androidx.room.SharedSQLiteStatement sharedStatement = this.dao.updateEmotionStatement;
         androidx.sqlite.db.SupportSQLiteStatement statement = sharedStatement.acquire();
         String text = this.value;
         if (text == null) {
            statement.bindNull(1);
         } else {
            statement.bindString(1, text);
         }

         text = this.userEmail;
         if (text == null) {
            statement.bindNull(2);
         } else {
            statement.bindString(2, text);
         }

         androidx.room.RoomDatabase db = this.dao.db;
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
