package app.voice2;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Binds two nullable strings and a long to the shared statement held in declaredSets. It then runs
 * that statement inside one transaction on the database held in declaredDependencies.
 */
public final class StringPairUpsert implements Callable {
    public final RegistrationComponent registrationComponent;
    public final String firstValue;
    public final String secondValue;
    public final long numberValue;

    public StringPairUpsert(RegistrationComponent registrationComponent, String firstValue, String secondValue, long numberValue) {
        this.registrationComponent = registrationComponent;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.numberValue = numberValue;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        RegistrationComponent registrationComponent = this.registrationComponent;
        i1.t0 sharedStatement = (i1.t0) registrationComponent.declaredSets;
        m1.h_2 statement = sharedStatement.a();
        String first = this.firstValue;
        // A null string is bound as SQL NULL, not as an empty string or the text "null".
        if (first == null) {
            statement.K(1);
        } else {
            statement.v(1, first);
        }
        String second = this.secondValue;
        if (second == null) {
            statement.K(2);
        } else {
            statement.v(2, second);
        }
        statement.g0(3, this.numberValue);
        i1.k0_2 database = (i1.k0_2) registrationComponent.declaredDependencies;
        database.c();
        try {
            statement.D();
            database.l();
            return Unit.INSTANCE;
        } finally {
            database.j();
            sharedStatement.c(statement);
        }
    }
}
