package app.voice2;

import android.os.CancellationSignal;

import com.melvaria.common.reposity.db.MelvaRiaDB;

import kotlin.coroutines.Continuation;

public final class BgmRepository {
   public final i1.k0_2 db;
   public final EntityUpsertAdapter adapter;

   public BgmRepository(MelvaRiaDB db) {
      this.db = db;
      this.adapter = new EntityUpsertAdapter(this, db, 2);
   }

   /**
    * The id goes to placeholder 1. Kind 2 picks BgmQueryTask's by-name branch, so the result is
    * one BgmTrack, or null when no row matches.
    */
   public final Object findBgmById(String id, Continuation continuation) {
      i1.r0_2 query = i1.r0_2.c(1, "SELECT * FROM BGM WHERE id = ?");
      query.v(1, id);
      return com.google.android.play.core.appupdate.b_2.k(this.db, new CancellationSignal(), new BgmQueryTask(this, query, 2), continuation);
   }
}
