package app.voice2;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertTransactionTask implements Callable {
   public final int kind;
   public final AuditionRepository repository;
   public final TtsConfig config;

   public InsertTransactionTask(AuditionRepository repository, TtsConfig config, int kind) {
      this.kind = kind;
      this.repository = repository;
      this.config = config;
   }

   /**
    * Both kinds go through execute(), which branches on the kind again.
    */
   @Override
   public final Object call() {
      Object result;
      switch (this.kind) {
      case 0:
         result = this.execute();
         break;
      default:
         result = this.execute();
      }

      return result;
   }

   public final Unit execute() {
      // Kind 0 passes the config to insertAdapter.f; any other kind passes the same config to
      // updateAdapter.e.
      switch (this.kind) {
      case 0:
         ((i1.k0_2) this.repository.db).c();

         // j() runs in finally on every path, including when f or e throws before l() is reached.
         try {
            ((i1.n_2) this.repository.insertAdapter).f(this.config);
            ((i1.k0_2) this.repository.db).l();
            return Unit.INSTANCE;
         } finally {
            ((i1.k0_2) this.repository.db).j();
         }
      default:
         ((i1.k0_2) this.repository.db).c();

         try {
            ((i1.n_2) this.repository.updateAdapter).e(this.config);
            ((i1.k0_2) this.repository.db).l();
            return Unit.INSTANCE;
         } finally {
            ((i1.k0_2) this.repository.db).j();
         }
      }
   }
}
