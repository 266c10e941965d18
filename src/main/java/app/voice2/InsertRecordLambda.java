/*
 * Runs an InsertCallback built from the captured values through RemoteCalls.runInsert, as a
 * one-argument coroutine function. When invoked with a Continuation, it fetches the
 * UserParameterDao from the database companion and the current user id, then targets that DAO's
 * database.
 */
package app.voice2;

import com.melvaria.common.reposity.db.MelvaRiaDB;

import app.remote.RemoteCalls;
import app.retrofit.scope.MelvaRiaDatabaseAccess;
import voice.DefaultUserProvider;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

public final class InsertRecordLambda implements Function1 {
    public final AccountDao repository;
    public final String firstText;
    public final int firstInt;
    public final String secondText;
    public final String thirdText;
    public final String fourthText;
    public final String fifthText;
    public final int secondInt;
    public final String sixthText;

    public InsertRecordLambda(
            AccountDao accountDao,
            String firstText,
            int firstInt,
            String secondText,
            String thirdText,
            String fourthText,
            String fifthText,
            int secondInt,
            String sixthText
    ) {
        this.repository = accountDao;
        this.firstText = firstText;
        this.firstInt = firstInt;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.secondInt = secondInt;
        this.sixthText = sixthText;
    }

    @Override
    public final Object invoke(Object continuation) {
        String firstText = this.firstText;
        int firstInt = this.firstInt;
        String secondText = this.secondText;
        String thirdText = this.thirdText;
        String fourthText = this.fourthText;
        String fifthText = this.fifthText;
        int secondInt = this.secondInt;
        String sixthText = this.sixthText;

        this.repository.getClass();

        MelvaRiaDatabaseAccess databaseAccess = MelvaRiaDB.Companion;
        UserParameterDao upd = MelvaRiaDatabaseAccess.getUserParameterDao();
        // The user id is read when invoke runs, not at construction, so it reflects whoever is
        // current when the coroutine executes.
        String currentUserId = DefaultUserProvider.getId();

        upd.getClass();
        // Argument order differs from this class's constructor: both ints come first, then the
        // DAO, the five texts, the user id, and the sixth text last.
        InsertCallback cb = new InsertCallback(
                firstInt,
                secondInt,
                upd,
                firstText,
                secondText,
                thirdText,
                fourthText,
                fifthText,
                currentUserId,
                sixthText
        );
        Object obj = RemoteCalls.runInsert(
                upd.database,
                cb,
                (Continuation) continuation
        );
        // If runInsert suspended, the COROUTINE_SUSPENDED marker is returned so the caller
        // suspends too; any completed result is replaced by Unit.
        return obj != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : obj;
    }
}
