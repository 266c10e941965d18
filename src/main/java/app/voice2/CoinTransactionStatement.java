/*
 * Supplies the SQL for one shared CoinTransaction statement, chosen by kind.
 */
package app.voice2;

import com.melvaria.common.reposity.db.MelvaRiaDB;

public final class CoinTransactionStatement extends androidx.room.SharedSQLiteStatement {
   public final int kind;

   public CoinTransactionStatement(MelvaRiaDB db, int kind) {
      super(db);
      this.kind = kind;
   }

   /**
    * Placeholders are numbered from 1 in text order: kind 0 binds only the id, while kind 1 and
    * the default bind the new value at 1 and the id at 2.
    */
   @Override
   public final String createQuery() {
      String query;
      switch (this.kind) {
      case 0:
         query = "DELETE FROM CoinTransaction WHERE id = ?";
         break;
      case 1:
         query = "UPDATE CoinTransaction SET amount = ? WHERE id = ?";
         break;
      default:
         query = "UPDATE CoinTransaction SET extraData=? WHERE id=?";
      }

      return query;
   }
}
