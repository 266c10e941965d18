/*
 * Packages a DAO, a long and two strings so AccountOpsKt.syncAccount can be called later as a
 * one-argument Kotlin function. invoke casts its argument to the coroutine continuation and
 * returns syncAccount's result unchanged.
 */
package app.voice2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class SessionInsertFunction implements Function1 {
    public final AccountDao accountDao;
    public final long longValue;
    public final String firstValue;
    public final String secondValue;

    public SessionInsertFunction(AccountDao accountDao, long longValue, String firstValue, String secondValue) {
        this.accountDao = accountDao;
        this.longValue = longValue;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        long number = this.longValue;
        String first = this.firstValue;
        String second = this.secondValue;
        Continuation continuation = (Continuation) obj;
        AccountDao accountDao = this.accountDao;
        // A null DAO throws NullPointerException here, before syncAccount is called.
        accountDao.getClass();
        return AccountOpsKt.syncAccount(accountDao, number, first, second, continuation);
    }
}
