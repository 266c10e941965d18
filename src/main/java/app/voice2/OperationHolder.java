/*
 * Groups five untyped slots that each method reads as different types. create() passes them to a
 * u5.f_2 constructor, and b() treats them as a view, its ViewGroup parent, an
 * androidx.fragment.app.h_2 and an operation. send() reads a transport context, name, encoding,
 * transformer and runtime from them. Every slot is an Object cast at its point of use, so the
 * caller must fill the slots with the types the chosen method expects or a ClassCastException
 * follows.
 */
package app.voice2;

import android.accounts.Account;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.internal.play_billing.w2_2;

import java.util.HashMap;

public final class OperationHolder implements f0.c_2 {
    public Object settings;
    public Object view;
    public Object container;
    public Object fragment;
    public Object operation;

    /**
     * Only mode 6 sets a slot, putting t6.a_2.c in settings; any other mode leaves all five null.
     */
    public OperationHolder(int mode) {
        if (mode != 6) {
            return;
        }
        settings = t6.a_2.c;
    }

    public final u5.f_2 create() {
        return new u5.f_2((Account) view, (m.c_2) container, (String) fragment, (String) operation, (t6.a_2) settings);
    }

    /**
     * Clears the view's animation before endViewTransition so the container can drop the view it
     * kept for the transition, then calls b() on the fragment slot.
     */
    @Override
    public final void b() {
        ((View) view).clearAnimation();
        ((ViewGroup) container).endViewTransition((View) view);
        ((androidx.fragment.app.h_2) fragment).b();
        // Level 2 is Log.VERBOSE, so the message is built only when verbose logging is on for the
        // FragmentManager tag.
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.v("FragmentManager",
                    "Animation from operation " + (androidx.fragment.app.g1_2) operation + " has been cancelled.");
        }
    }

    // Builds the event for the transport and schedules it on the runtime's scheduler.
    public final void send(x4.a_2 event) {
        z3.a_2 callback = new z3.a_2(6);
        a5.o_2 runtime = (a5.o_2) this.settings;
        // Mode 3 leaves every slot of the request null, so it holds only the values copied in
        // below.
        OperationHolder request = new OperationHolder(3);
        a5.i_2 transportContext = (a5.i_2) view;
        // Each required slot is checked before copying, so a missing context, name, transformer or
        // encoding throws NullPointerException before anything is scheduled.
        if (transportContext == null) {
            throw new NullPointerException("Null transportContext");
        }
        request.view = transportContext;
        request.fragment = event;
        String transportName = (String) this.container;
        if (transportName == null) {
            throw new NullPointerException("Null transportName");
        }
        request.container = transportName;
        s7.f_2 transformer = (s7.f_2) this.operation;
        if (transformer == null) {
            throw new NullPointerException("Null transformer");
        }
        request.operation = transformer;
        x4.b_2 encoding = (x4.b_2) this.fragment;
        if (encoding == null) {
            throw new NullPointerException("Null encoding");
        }
        request.settings = encoding;
        if (!"".isEmpty()) {
            String message = "Missing required properties:".concat("");
            throw new IllegalStateException(message);
        }
        a5.i_2 requestContext = (a5.i_2) request.view;
        String requestName = (String) request.container;
        x4.a_2 requestEvent = (x4.a_2) request.fragment;
        s7.f_2 requestTransformer = (s7.f_2) request.operation;
        x4.b_2 requestEncoding = (x4.b_2) request.settings;
        a5.p_2 runtimeImpl = (a5.p_2) runtime;
        // These getClass() calls act as null checks, throwing NullPointerException for a null
        // runtime, event or context.
        runtimeImpl.getClass();
        requestEvent.getClass();
        // The context is rebuilt with DEFAULT priority while keeping its backend name and extras.
        x4.c_2 priority = x4.c_2.DEFAULT;
        requestContext.getClass();
        ViewModelProviderHelper contextBuilder = a5.i_2.a();
        contextBuilder.setBackendName(requestContext.a);
        contextBuilder.setPriority(priority);
        contextBuilder.extras = requestContext.b;
        a5.i_2 prioritizedContext = contextBuilder.build();
        androidx.appcompat.widget.z_2 eventBuilder = new androidx.appcompat.widget.z_2(4);
        eventBuilder.g = new HashMap<>();
        eventBuilder.e = ((i5.c_2) runtimeImpl.a).a();
        eventBuilder.f = ((i5.c_2) runtimeImpl.b).a();
        if (requestName == null) {
            throw new NullPointerException("Null transportName");
        }
        eventBuilder.b = requestName;
        requestTransformer.getClass();
        byte[] payload = ((w2_2) requestEvent.a).b();
        eventBuilder.i(new a5.l_2(requestEncoding, payload));
        eventBuilder.c = null;
        a5.h_2 eventInternal = eventBuilder.c();
        e5.b_2 scheduler = (e5.b_2) runtimeImpl.c;
        scheduler.getClass();
        x3.h_2 task = new x3.h_2(3, scheduler, prioritizedContext, callback, eventInternal);
        // The task runs on the scheduler's executor, so send() can return before the event is
        // handled.
        scheduler.b.execute(task);
    }

    public OperationHolder(Object view, Object container, Object fragment, x2.x_2 operation, Object settings) {
        this.view = view;
        this.container = container;
        this.fragment = fragment;
        this.operation = operation;
        this.settings = settings;
    }

    public OperationHolder() {}
}
