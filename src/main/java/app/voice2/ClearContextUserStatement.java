/*
 * Supplies the SQL for one shared Context-table statement, chosen by kind.
 */
package app.voice2;

import com.melvaria.common.reposity.db.MelvaRiaDB;

public final class ClearContextUserStatement extends androidx.room.SharedSQLiteStatement {
   public final int kind;

   public ClearContextUserStatement(MelvaRiaDB db, int kind) {
      super(db);
      this.kind = kind;
   }

   /**
    * Kind 0 expects two bound values, account then token, and touches only the row with id 0; kind
    * 1 and the default blank their columns on every row and take no arguments.
    */
   @Override
   public final String createQuery() {
      String query;
      switch (this.kind) {
      case 0:
         query = "UPDATE Context SET userAccount = ?, userToken = ? WHERE id = 0";
         break;
      case 1:
         query = "UPDATE Context SET userAccount = '', userToken = ''";
         break;
      default:
         query = "UPDATE Context SET guestToken = ''";
      }

      return query;
   }
}
