/*
 * Holds the Room database and the shared UserParameter statements that the UserParam tasks
 * acquire, bind and release.
 */
package app.voice2;

import com.melvaria.common.reposity.db.MelvaRiaDB;

import java.util.concurrent.atomic.AtomicBoolean;

public final class UserParameterDao {
   public app.converters.ListConverter callback;
   public final androidx.room.RoomDatabase db;
   public final EntityUpsertAdapter adapter;
   public final UserParameterStatement deleteStatement;
   public final UserParameterStatement updateContentStatement;
   public final UserParameterStatement updateVoiceStatement;
   public final UserParameterStatement updateEmotionStatement;
   public final UserParameterStatement updateSettingsStatement;

   public UserParameterDao(MelvaRiaDB db) {
      this.db = db;
      this.adapter = new EntityUpsertAdapter(this, db, 8);
      // Each statement's kind selects its SQL in UserParameterStatement: 0 is the delete, 1 the
      // content update, 2 the voice update and 3 the emotion update.
      this.deleteStatement = new UserParameterStatement(db, 0);
      this.updateContentStatement = new UserParameterStatement(db, 1);
      this.updateVoiceStatement = new UserParameterStatement(db, 2);
      this.updateEmotionStatement = new UserParameterStatement(db, 3);
      new AtomicBoolean(false);
      new AtomicBoolean(false);
      new AtomicBoolean(false);
      // Kind 7 has no case of its own and falls to the default branch, the settings update used by
      // UserParamSaveTask.
      this.updateSettingsStatement = new UserParameterStatement(db, 7);
   }
}
