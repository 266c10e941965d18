/*
 * Runs one Room read query for IxneNexMapDao and maps the cursor to a String or to a list of
 * IxneNexMap, depending on kind.
 */
package app.voice2;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Kind 0 returns the first column of the first row as a String, or null when there is no row or
 * that value is NULL. Other kinds return IxneNexMap pairs.
 */
public final class StringQueryTask implements Callable {
   public final int kind;
   public final IxneNexMapDao repository;
   /**
    * Used up by call(): every branch releases it in its finally block, so a task instance runs
    * only once.
    */
   public final androidx.room.RoomSQLiteQuery query;

   public StringQueryTask(IxneNexMapDao repository, androidx.room.RoomSQLiteQuery query, int kind) {
      this.kind = kind;
      this.repository = repository;
      this.query = query;
   }

   @Override
   public final Object call() {
      String result = null;
      switch (this.kind) {
      case 0: {
         Cursor cursor = androidx.room.util.DBUtil.query((androidx.room.RoomDatabase) this.repository.db, this.query, false, null);
         try {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : result;
         } finally {
            cursor.close();
            this.query.release();
         }
      }
      default: {
         Cursor cursor = androidx.room.util.DBUtil.query((androidx.room.RoomDatabase) this.repository.db, this.query, false, null);
         ArrayList<IxneNexMap> list;
         try {
            // Capacity is sized from the row count, and rows are read until moveToNext returns
            // false, so an empty result gives an empty list, never null.
            list = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
               // Read by position: the query must select the two columns in the order the
               // IxneNexMap constructor takes them.
               String first = cursor.isNull(0) ? null : cursor.getString(0);
               String second = cursor.isNull(1) ? null : cursor.getString(1);
               list.add(new IxneNexMap(first, second));
            }
         } finally {
            cursor.close();
            this.query.release();
         }

         return list;
      }
      }
   }
}
