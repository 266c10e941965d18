package app.voice2;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class TransactionUpdateTask implements Callable {
   public final int kind;
   public final AccountDao dao;

   public TransactionUpdateTask(AccountDao dao, int kind) {
      this.kind = kind;
      this.dao = dao;
   }

   /**
    * Every kind ends in execute(); the kind is only used there to pick which statement runs.
    */
   @Override
   public final Object call() {
      Object result;
      switch (this.kind) {
      case 0:
         result = this.execute();
         break;
      case 1:
         result = this.execute();
         break;
      default:
         result = this.execute();
      }

      return result;
   }

   public final Unit execute() {
      // Kinds 0 and 1 run clearUserStatement; any other kind runs clearGuestStatement.
      switch (this.kind) {
      case 0: {
         i1.t0 sharedStatement = this.dao.clearUserStatement;
         m1.h_2 statement = sharedStatement.a();
         i1.k0_2 db = this.dao.db;
         db.c();
         try {
            statement.D();
            db.l();
            return Unit.INSTANCE;
         } finally {
            // Runs even when D() throws, so j() is always called and the statement is always
            // passed back through c().
            db.j();
            sharedStatement.c(statement);
         }
      }
      case 1: {
         i1.t0 sharedStatement = this.dao.clearUserStatement;
         m1.h_2 statement = sharedStatement.a();
         i1.k0_2 db = this.dao.db;
         db.c();
         try {
            statement.D();
            db.l();
            return Unit.INSTANCE;
         } finally {
            db.j();
            sharedStatement.c(statement);
         }
      }
      default: {
         i1.t0 sharedStatement = this.dao.clearGuestStatement;
         m1.h_2 statement = sharedStatement.a();
         i1.k0_2 db = this.dao.db;
         db.c();
         try {
            statement.D();
            db.l();
            return Unit.INSTANCE;
         } finally {
            db.j();
            sharedStatement.c(statement);
         }
      }
      }
   }
}
