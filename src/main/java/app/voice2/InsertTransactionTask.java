/*
 * Writes one TtsConfig inside a database transaction and returns Unit so a Kotlin coroutine can
 * await it. Kind 0 writes through the upsert adapter, and any other kind writes through the dao's
 * other adapter.
 */
package app.voice2;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertTransactionTask implements Callable {
   public final int kind;
   public final TtsConfigDao repository;
   public final TtsConfig config;

   public InsertTransactionTask(TtsConfigDao repository, TtsConfig config, int kind) {
      this.kind = kind;
      this.repository = repository;
      this.config = config;
   }

   /**
    * Both branches forward to execute(), which makes its own choice by kind.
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
      switch (this.kind) {
      case 0:
         // setTransactionSuccessful must come after the write and before endTransaction; if the
         // write throws, endTransaction runs without it and the transaction rolls back.
         this.repository.database.beginTransaction();

         try {
            this.repository.entityUpsertAdapter.insert(this.config);
            this.repository.database.setTransactionSuccessful();
            return Unit.INSTANCE;
         } finally {
            this.repository.database.endTransaction();
         }
      default:
         this.repository.database.beginTransaction();

         try {
            this.repository.ttsConfigAdapterB.handle(this.config);
            this.repository.database.setTransactionSuccessful();
            return Unit.INSTANCE;
         } finally {
            this.repository.database.endTransaction();
         }
      }
   }
}
