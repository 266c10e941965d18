/*
 * Overwrites the voice-related columns of the UserParameter rows whose userEmail matches, using
 * one UPDATE run in a transaction. The values are captured at construction and bound to the dao's
 * updateVoiceStatement in placeholder order 1 to 9. The statement is then executed and released,
 * and Unit is returned for a coroutine caller.
 */
package app.voice2;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UserParamInsertTask implements Callable {
   public final UserParameterDao dao;
   public final String speaker;
   public final int plan;
   public final String languageName;
   public final String name;
   public final String type;
   public final String modelToken;
   public final int voiceVipState;
   public final String voiceJson;
   public final String userEmail;

   /**
    * Argument order differs from field order: the two ints, plan and voiceVipState, come first.
    */
   public UserParamInsertTask(int plan, int voiceVipState, UserParameterDao dao, String speaker, String languageName, String name, String type, String modelToken, String voiceJson, String userEmail) {
      this.dao = dao;
      this.speaker = speaker;
      this.plan = plan;
      this.languageName = languageName;
      this.name = name;
      this.type = type;
      this.modelToken = modelToken;
      this.voiceVipState = voiceVipState;
      this.voiceJson = voiceJson;
      this.userEmail = userEmail;
   }

   @Override
   public final Object call() {
      androidx.room.SharedSQLiteStatement sharedStatement = this.dao.updateVoiceStatement;
      androidx.sqlite.db.SupportSQLiteStatement statement = sharedStatement.acquire();
      String text = this.speaker;
      // A null string is bound with bindNull because bindString does not accept null; that column
      // is then set to NULL, not left as it was.
      if (text == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, text);
      }

      // Ints are widened to long for binding, so a plan of 3 is stored as the integer 3.
      statement.bindLong(2, this.plan);
      text = this.languageName;
      if (text == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, text);
      }

      text = this.name;
      if (text == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, text);
      }

      text = this.type;
      if (text == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, text);
      }

      text = this.modelToken;
      if (text == null) {
         statement.bindNull(6);
      } else {
         statement.bindString(6, text);
      }

      statement.bindLong(7, this.voiceVipState);
      text = this.voiceJson;
      if (text == null) {
         statement.bindNull(8);
      } else {
         statement.bindString(8, text);
      }

      // userEmail fills the ninth placeholder, in the WHERE clause; a null email matches no row
      // because NULL = NULL is not true in SQL, so nothing is updated.
      text = this.userEmail;
      if (text == null) {
         statement.bindNull(9);
      } else {
         statement.bindString(9, text);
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
