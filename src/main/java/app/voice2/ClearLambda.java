/*
 * Wraps a call to AccountOpsKt.ensureWelcomeProfile as a one-argument function, passing the stored
 * AccountDao and treating the argument as a coroutine Continuation.
 */
package app.voice2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class ClearLambda implements Function1 {
    public final AccountDao repository;

    public ClearLambda(AccountDao accountDao) {
        this.repository = accountDao;
    }

    @Override
    public final Object invoke(Object continuation) {
        AccountDao dao = this.repository;
        dao.getClass();
        return AccountOpsKt.ensureWelcomeProfile(dao, (Continuation) continuation);
    }
}
