/*
 * Looks up background-music rows through Room and hands the read to BgmQueryTask.
 */
package app.voice2;

import android.os.CancellationSignal;

import com.melvaria.common.reposity.db.MelvaRiaDB;

import kotlin.coroutines.Continuation;

public final class BgmRepository {
   public final androidx.room.RoomDatabase db;
   public final EntityUpsertAdapter adapter;

   public BgmRepository(MelvaRiaDB db) {
      this.db = db;
      this.adapter = new EntityUpsertAdapter(this, db, 2);
   }

   /**
    * Binds id to the single placeholder and runs kind 2, the name-based branch, through Room's
    * coroutine helper, which suspends the caller and returns the first matching BgmTrack or null.
    */
   public final Object findBgmById(String id, Continuation continuation) {
      androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM BGM WHERE id = ?", 1);
      query.bindString(1, id);
      return androidx.room.CoroutinesRoom.execute(this.db, false, new CancellationSignal(), new BgmQueryTask(this, query, 2), continuation);
   }
}
