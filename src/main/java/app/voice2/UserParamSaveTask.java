/*
 * Writes a full set of playback settings for one user email as one UPDATE inside a transaction.
 * Ten captured values are bound to the dao's updateSettingsStatement, whose SQL is the default
 * branch of UserParameterStatement. Unit is returned so a Kotlin coroutine can await the write.
 */
package app.voice2;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UserParamSaveTask implements Callable {
   public final UserParameterDao dao;
   /**
    * Speed, pitch and both volumes are held and bound as text, not as numbers.
    */
   public final String speed;
   public final String pitch;
   public final String voiceVolume;
   public final String bgmVolume;
   public final Integer stability;
   public final Integer similarity;
   public final Integer exaggeration;
   public final String emotion;
   public final String bgm;
   public final String userEmail;

   public UserParamSaveTask(UserParameterDao dao, String speed, String pitch, String voiceVolume, String bgmVolume, Integer stability, Integer similarity, Integer exaggeration, String emotion, String bgm, String userEmail) {
      this.dao = dao;
      this.speed = speed;
      this.pitch = pitch;
      this.voiceVolume = voiceVolume;
      this.bgmVolume = bgmVolume;
      this.stability = stability;
      this.similarity = similarity;
      this.exaggeration = exaggeration;
      this.emotion = emotion;
      this.bgm = bgm;
      this.userEmail = userEmail;
   }

   @Override
   public final Object call() {
      // Placeholders 1 to 9 follow the SET list from speed through bgm, and placeholder 10 is the
      // email in the WHERE clause; changing the SQL or this order shifts every value.
      androidx.room.SharedSQLiteStatement sharedStatement = this.dao.updateSettingsStatement;
      androidx.sqlite.db.SupportSQLiteStatement statement = sharedStatement.acquire();
      String text = this.speed;
      if (text == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, text);
      }

      text = this.pitch;
      if (text == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, text);
      }

      text = this.voiceVolume;
      if (text == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, text);
      }

      text = this.bgmVolume;
      if (text == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, text);
      }

      // The Integer fields may be null: null binds SQL NULL, otherwise intValue is widened to
      // long, so a stability of 80 binds 80.
      Integer number = this.stability;
      if (number == null) {
         statement.bindNull(5);
      } else {
         statement.bindLong(5, number.intValue());
      }

      number = this.similarity;
      if (number == null) {
         statement.bindNull(6);
      } else {
         statement.bindLong(6, number.intValue());
      }

      number = this.exaggeration;
      if (number == null) {
         statement.bindNull(7);
      } else {
         statement.bindLong(7, number.intValue());
      }

      // Every listed column is set, so a null argument clears that column rather than leaving it
      // unchanged; callers must pass the current values for settings they do not mean to change.
      text = this.emotion;
      if (text == null) {
         statement.bindNull(8);
      } else {
         statement.bindString(8, text);
      }

      text = this.bgm;
      if (text == null) {
         statement.bindNull(9);
      } else {
         statement.bindString(9, text);
      }

      text = this.userEmail;
      if (text == null) {
         statement.bindNull(10);
      } else {
         statement.bindString(10, text);
      }

      androidx.room.RoomDatabase db = this.dao.db;
      db.beginTransaction();

      try {
         statement.executeUpdateDelete();
         db.setTransactionSuccessful();
         return Unit.INSTANCE;
      } finally {
         // Ending the transaction before releasing the statement, both in finally, rolls back a
         // failed update and still frees the statement.
         db.endTransaction();
         sharedStatement.release(statement);
      }
   }
}
