/*
 * When invoked with a coroutine continuation, saves nine captured values and the current user's id
 * through the user-parameter DAO of the shared database. It does this by running a
 * UserParamSaveTask inside a Room transaction. The accountDao field takes part only as a null
 * check. The result is the suspension marker when Room suspends, and Unit otherwise.
 */
package app.voice2;

import app.retrofit.scope.MelvaRiaDatabaseAccess;
import com.melvaria.common.reposity.db.MelvaRiaDB;
import voice.DefaultUserProvider;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import androidx.room.CoroutinesRoom;

public final class TtsConfigInsertFunction implements Function1 {
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final String fourthText;
    public final Integer firstNumber;
    public final Integer secondNumber;
    public final Integer thirdNumber;
    public final String fifthText;
    public final String sixthText;
    public final AccountDao accountDao;

    public TtsConfigInsertFunction(AccountDao accountDao, String firstText, String secondText, String thirdText, String fourthText, Integer firstNumber, Integer secondNumber, Integer thirdNumber, String fifthText, String sixthText) {
        this.accountDao = accountDao;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.thirdNumber = thirdNumber;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String first = this.firstText;
        String second = this.secondText;
        String third = this.thirdText;
        String fourth = this.fourthText;
        Integer firstNum = this.firstNumber;
        Integer secondNum = this.secondNumber;
        Integer thirdNum = this.thirdNumber;
        String fifth = this.fifthText;
        String sixth = this.sixthText;
        Continuation continuation = (Continuation) obj;
        this.accountDao.getClass();
        MelvaRiaDatabaseAccess melvaRiaDatabaseAccess = MelvaRiaDB.Companion;
        UserParameterDao userParameterDao = MelvaRiaDatabaseAccess.getUserParameterDao();
        // The user id is read when invoke runs, not when the function is built, so the save uses
        // the user who is current at that moment.
        String userId = DefaultUserProvider.getUserId();
        userParameterDao.getClass();
        UserParamSaveTask saveTask = new UserParamSaveTask(userParameterDao, first, second, third, fourth, firstNum, secondNum, thirdNum, fifth, sixth, userId);
        // Passing true runs the task in a transaction, so its writes commit together or not at
        // all.
        Object result = CoroutinesRoom.execute(userParameterDao.db, true, saveTask, continuation);
        // The task's own result is dropped: a finished call maps to Unit, and only the suspension
        // marker is passed through so the caller's coroutine suspends.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
