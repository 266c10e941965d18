/*
 * Supplies the SQL text for one shared UserParameter statement, picked by kind.
 */
package app.voice2;

import com.melvaria.common.reposity.db.MelvaRiaDB;

public final class UserParameterStatement extends androidx.room.SharedSQLiteStatement {
   public final int kind;

   public UserParameterStatement(MelvaRiaDB db, int kind) {
      super(db);
      this.kind = kind;
   }

   /**
    * Binding tasks must match these placeholder counts: kind 0 takes one, kinds 1 and 3 take two,
    * kind 2 takes nine and the default takes ten, with the email always last.
    */
   @Override
   public final String createQuery() {
      String query;
      switch (this.kind) {
      case 0:
         query = "DELETE FROM UserParameter WHERE userEmail = ?";
         break;
      case 1:
         query = "UPDATE UserParameter SET [content] = ? WHERE [userEmail]=?";
         break;
      case 2:
         query = "UPDATE UserParameter SET [speaker] = ?, [plan]=?, [languageName]=?, [name]=?, [type]=?, [modelToken]=?, [voiceVipState]=?, [voiceJson]=? WHERE [userEmail]=?";
         break;
      case 3:
         query = "UPDATE UserParameter SET emotion = ? WHERE userEmail = ?";
         break;
      default:
         // UserEmail here and userEmail elsewhere name the same column because SQLite identifiers
         // are case-insensitive; the newlines and spaces do not change the statement.
         query = "\n        UPDATE UserParameter \n        SET \n            speed = ?, \n            pitch = ?, \n            voiceVolume = ?, \n            bgmVolume = ?,\n            stability = ?,\n            similarity = ?,\n            exaggeration = ?,\n            emotion = ?,\n            bgm = ?\n        WHERE UserEmail = ?\n    ";
      }

      return query;
   }
}
