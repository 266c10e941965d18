/*
 * Holds seven untyped fields that the different constructors and methods read as different types.
 * As a dependency container it checks each request against a declared set before forwarding it to
 * a delegate. As a builder it assembles a registration status or an installation value from the
 * fields. Built with a database, it holds that database and the statements used to delete a row.
 * Which methods work depends on what was stored, because each method casts the fields to the types
 * it needs and a mismatch fails with ClassCastException.
 */
package app.voice2;

import android.net.Uri;

import com.melvaria.common.reposity.db.MelvaRiaDB;

import java.util.Set;

import util.StringFormatter;

public final class RegistrationComponent implements g8.c_2 {
    public Object declaredDependencies;
    public Object declaredProviders;
    public Object detail;
    public Object declaredSets;
    public Object expiresInSecs;
    public Object tokenCreationEpochInSecs;
    public Object delegate;

    public RegistrationComponent() {
    }

    /**
     * Only the value 5 initialises anything, setting the first two fields to empty strings, and
     * any other value leaves every field null.
     */
    public RegistrationComponent(int i) {
        if (i != 5) {
            return;
        }
        this.declaredDependencies = "";
        this.declaredProviders = "";
    }

    @Override // g8.c_2
    public final Object a(Class cls) {
        // A request is checked against declaredDependencies before it reaches the delegate, so an
        // undeclared class throws instead of resolving.
        Set set = (Set) this.declaredDependencies;
        if (set.contains(g8.t_2.a(cls))) {
            Object instance = ((g8.c_2) this.delegate).a(cls);
            // Only a request for n8.a_2 has its instance wrapped in g8.u_2, and every other class
            // gets the delegate's instance as is.
            if (!cls.equals(n8.a_2.class)) {
                return instance;
            }
            n8.a_2 castInstance = (n8.a_2) instance;
            return new g8.u_2(castInstance);
        }
        throw new androidx.fragment.app.u_2(String.format("Attempting to request an undeclared dependency %s.", cls));
    }

    @Override // g8.c_2
    public final Object b(g8.t_2 qualified) {
        if (((Set) this.declaredDependencies).contains(qualified)) {
            return ((g8.c_2) this.delegate).b(qualified);
        }
        throw new androidx.fragment.app.u_2(String.format("Attempting to request an undeclared dependency %s.", qualified));
    }

    @Override // g8.c_2
    public final Set c(g8.t_2 qualified) {
        // Set requests check declaredSets and provider requests check declaredProviders, so a type
        // declared in one set is still rejected by the other lookups.
        if (((Set) this.declaredSets).contains(qualified)) {
            return ((g8.c_2) this.delegate).c(qualified);
        }
        throw new androidx.fragment.app.u_2(String.format("Attempting to request an undeclared dependency Set<%s>.", qualified));
    }

    @Override // g8.c_2
    public final p8.a_2 d(g8.t_2 qualified) {
        if (((Set) this.declaredProviders).contains(qualified)) {
            return ((g8.c_2) this.delegate).d(qualified);
        }
        throw new androidx.fragment.app.u_2(String.format("Attempting to request an undeclared dependency Provider<%s>.", qualified));
    }

    /**
     * This needs the database constructor: declaredDependencies must hold the database and
     * expiresInSecs the AccountUpdateQuery built with kind 2, which is cast to i1.t0.
     */
    public final void deleteRegistration(String str) {
        ((i1.k0_2) this.declaredDependencies).b();
        i1.t0 sharedStatement = (i1.t0) this.expiresInSecs;
        m1.h_2 statement = sharedStatement.a();
        // A null argument takes the K call instead of v, so str is passed on only when it is
        // non-null.
        if (str == null) {
            statement.K(1);
        } else {
            statement.v(1, str);
        }
        i1.k0_2 database = (i1.k0_2) this.declaredDependencies;
        database.c();
        try {
            statement.D();
            database.l();
        } finally {
            database.j();
            sharedStatement.c(statement);
        }
    }

    @Override // g8.c_2
    public final p8.a_2 e(Class cls) {
        // e goes through d, so the declaredProviders check applies to it as well.
        return d(g8.t_2.a(cls));
    }

    public final r8.a_2 buildRegistrationStatus() {
        // Each missing required field adds its name with a leading space, so a null status and a
        // null expiry give "Missing required properties: registrationStatus expiresInSecs".
        String str = "";
        if (((r8.c_2) this.declaredProviders) == null) {
            str = " registrationStatus";
        }
        if (((Long) this.expiresInSecs) == null) {
            str = str.concat(" expiresInSecs");
        }
        if (((Long) this.tokenCreationEpochInSecs) == null) {
            str = StringFormatter.concat(str, " tokenCreationEpochInSecs");
        }
        // The first, third, fourth and seventh values are not checked and may be null in the
        // result.
        if (str.isEmpty()) {
            return new r8.a_2((String) this.declaredDependencies, (r8.c_2) this.declaredProviders, (String) this.detail, (String) this.declaredSets, (Long) this.expiresInSecs, (Long) this.tokenCreationEpochInSecs, (String) this.delegate);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    /**
     * Unlike buildRegistrationStatus, nothing is validated here, and tokenCreationEpochInSecs must
     * hold a Uri or the cast throws.
     */
    public final w6.b_2 buildInstallation() {
        return new w6.b_2((String) this.declaredDependencies, (String) this.declaredProviders, (String) this.detail, (String) this.declaredSets, (String) this.expiresInSecs, (Uri) this.tokenCreationEpochInSecs, (String) this.delegate);
    }

    public final Set getDependencySet(Class cls) {
        return c(g8.t_2.a(cls));
    }

    public final void setRegistrationStatus(r8.c_2 status) {
        // Null is rejected when it is set, so buildRegistrationStatus reports a missing status
        // only if this setter was never called.
        if (status != null) {
            this.declaredProviders = status;
            return;
        }
        throw new NullPointerException("Null registrationStatus");
    }

    public RegistrationComponent(MelvaRiaDB melvaRiaDB) {
        this.declaredDependencies = melvaRiaDB;
        // The upsert adapter receives this instance, and each AccountUpdateQuery gets a different
        // kind from 0 to 4.
        this.declaredProviders = new EntityUpsertAdapter(this, melvaRiaDB, 0);
        this.detail = new AccountUpdateQuery(melvaRiaDB, 0);
        this.declaredSets = new AccountUpdateQuery(melvaRiaDB, 1);
        this.expiresInSecs = new AccountUpdateQuery(melvaRiaDB, 2);
        this.tokenCreationEpochInSecs = new AccountUpdateQuery(melvaRiaDB, 3);
        this.delegate = new AccountUpdateQuery(melvaRiaDB, 4);
    }
}
