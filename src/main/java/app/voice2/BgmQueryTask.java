/*
 * Runs one Room read query on the calling thread and turns its cursor into a result chosen by
 * kind. Kind 0 gives the first column of the first row as an Integer. Kind 1 gives a list of
 * BgmTrack built from columns by position. Any other kind gives the first row as a BgmTrack, with
 * columns found by name. Every branch closes the cursor and releases the query in a finally block,
 * so the task owns its query and an instance must not be called a second time.
 */
package app.voice2;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class BgmQueryTask implements Callable {
   public final int kind;
   public final BgmRepository repository;
   /**
    * Bound query to run; once call() returns it has been released back to Room and must not be
    * used again.
    */
   public final androidx.room.RoomSQLiteQuery query;

   public BgmQueryTask(BgmRepository repository, androidx.room.RoomSQLiteQuery query, int kind) {
      this.kind = kind;
      this.repository = repository;
      this.query = query;
   }

   @Override
   public final Object call() {
      String iconUrl = null;
      Object result = null;
      switch (this.kind) {
      case 0: {
         Cursor cursor = androidx.room.util.DBUtil.query(this.repository.db, this.query, false, null);
         try {
            // An empty result and a NULL in the first column both give null; a first-row value of
            // 7 gives Integer 7.
            return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : result;
         } finally {
            cursor.close();
            this.query.release();
         }
      }
      case 1: {
         Cursor cursor = androidx.room.util.DBUtil.query(this.repository.db, this.query, false, null);
         ArrayList<BgmTrack> list;
         try {
            list = new ArrayList<>(cursor.getCount());

            // Columns are read by index, so the query must select id, strURL, className, name,
            // duration and iconUrl in that order; duration is read with no null check.
            while (cursor.moveToNext()) {
               String id = cursor.isNull(0) ? null : cursor.getString(0);
               String strUrl = cursor.isNull(1) ? null : cursor.getString(1);
               String className = cursor.isNull(2) ? null : cursor.getString(2);
               String name = cursor.isNull(3) ? null : cursor.getString(3);
               int duration = cursor.getInt(4);
               String icon = cursor.isNull(5) ? null : cursor.getString(5);
               list.add(new BgmTrack(id, strUrl, className, name, duration, icon));
            }
         } finally {
            cursor.close();
            this.query.release();
         }

         return list;
      }
      default: {
         Cursor cursor = androidx.room.util.DBUtil.query(this.repository.db, this.query, false, null);
         try {
            // Each lookup throws if the column is absent, before any row is read; the finally
            // block still closes the cursor and releases the query.
            int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int strUrlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "strURL");
            int classNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "className");
            int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int durationIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int iconUrlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "iconUrl");
            // Only the first row is mapped, and any further rows are ignored; with no rows the
            // method returns null.
            if (cursor.moveToFirst()) {
               String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
               String strUrl = cursor.isNull(strUrlIndex) ? null : cursor.getString(strUrlIndex);
               String className = cursor.isNull(classNameIndex) ? null : cursor.getString(classNameIndex);
               String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
               int duration = cursor.getInt(durationIndex);
               if (!cursor.isNull(iconUrlIndex)) {
                  iconUrl = cursor.getString(iconUrlIndex);
               }

               result = new BgmTrack(id, strUrl, className, name, duration, iconUrl);
            }
         } finally {
            cursor.close();
            this.query.release();
         }

         return result;
      }
      }
   }
}
