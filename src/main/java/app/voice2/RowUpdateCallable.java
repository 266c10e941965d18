package app.voice2;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Binds two nullable strings and then four integers, in that order, to the statement from
 * installationId and executes it. The field order must match that statement's placeholders.
 */
public final class RowUpdateCallable implements Callable {
    public final String firstText;
    public final long firstValue;
    public final String secondText;
    public final long secondValue;
    public final int thirdValue;
    public final long fourthValue;
    public final RegistrationComponent dao;

    public RowUpdateCallable(RegistrationComponent registrationComponent, String str, String str2, long j, long j2, int i, long j3) {
        this.dao = registrationComponent;
        this.firstText = str;
        this.secondText = str2;
        this.firstValue = j;
        this.secondValue = j2;
        this.thirdValue = i;
        this.fourthValue = j3;
    }

    @Override
    public final Object call() {
        RegistrationComponent registrationComponent = this.dao;
        // A statement is acquired on every call and handed back in the finally block.
        m1.h_2 supportSQLiteStatementAcquire = ((i1.t0) registrationComponent.installationId).a();
        String str = this.firstText;
        if (str == null) {
            supportSQLiteStatementAcquire.K(1);
        } else {
            supportSQLiteStatementAcquire.v(1, str);
        }
        String str2 = this.secondText;
        if (str2 == null) {
            supportSQLiteStatementAcquire.K(2);
        } else {
            supportSQLiteStatementAcquire.v(2, str2);
        }
        supportSQLiteStatementAcquire.g0(3, this.firstValue);
        supportSQLiteStatementAcquire.g0(4, this.secondValue);
        // The int is widened to long for binding.
        supportSQLiteStatementAcquire.g0(5, this.thirdValue);
        supportSQLiteStatementAcquire.g0(6, this.fourthValue);
        ((i1.k0_2) registrationComponent.declaredDependencies).c();
        try {
            // l() is reached only if D() returns without throwing. The finally block runs j() and
            // hands the statement back through c() on both success and failure.
            supportSQLiteStatementAcquire.D();
            ((i1.k0_2) registrationComponent.declaredDependencies).l();
            return Unit.INSTANCE;
        } finally {
            ((i1.k0_2) registrationComponent.declaredDependencies).j();
            ((i1.t0) registrationComponent.installationId).c(supportSQLiteStatementAcquire);
        }
    }
}
