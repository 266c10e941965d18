/*
 * Captures a DAO and five strings so a history save can run later as a one-argument Kotlin
 * function whose argument is the coroutine continuation. invoke unpacks the fields and forwards
 * them to AccountOpsKt.saveHistoryEntry, with the fixed format inserted as the second value, and
 * returns that call's result unchanged.
 */
package app.voice2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class AudioSaveFunction implements Function1 {
    public final String firstText;
    public final String format;
    public final String secondText;
    public final String thirdText;
    public final String fourthText;
    public final String fifthText;
    public final AccountDao accountDao;

    public AudioSaveFunction(AccountDao accountDao, String firstText, String secondText, String thirdText, String fourthText, String fifthText) {
        this.accountDao = accountDao;
        this.firstText = firstText;
        // The format is not a constructor parameter, so every instance passes "wav".
        this.format = "wav";
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String first = this.firstText;
        String format = this.format;
        String second = this.secondText;
        String third = this.thirdText;
        String fourth = this.fourthText;
        String fifth = this.fifthText;
        Continuation continuation = (Continuation) obj;
        AccountDao accountDao = this.accountDao;
        // getClass() dereferences the DAO, so a null DAO fails here with NullPointerException
        // before the save starts.
        accountDao.getClass();
        return AccountOpsKt.saveHistoryEntry(accountDao, first, format, second, third, fourth, fifth, continuation);
    }
}
