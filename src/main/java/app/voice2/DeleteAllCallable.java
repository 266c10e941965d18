package app.voice2;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteAllCallable implements Callable {
    public final RegistrationComponent owner;

    public final long startId;

    public final long endId;

    public DeleteAllCallable(RegistrationComponent owner, long startId, long endId) {
        this.owner = owner;
        this.startId = startId;
        this.endId = endId;
    }

    /**
     * The SQL comes from owner.container. startId fills placeholder 1 and endId placeholder 2. The
     * statement is handed back after j(), even on failure.
     */
    @Override
    public final Object call() {
        m1.h_2 acquire = ((i1.t0) owner.container).a();
        acquire.g0(1, startId);
        acquire.g0(2, endId);
        ((i1.k0_2) owner.declaredDependencies).c();
        try {
            acquire.D();
            ((i1.k0_2) owner.declaredDependencies).l();
            return Unit.INSTANCE;
        } finally {
            ((i1.k0_2) owner.declaredDependencies).j();
            ((i1.t0) owner.container).c(acquire);
        }
    }
}
