/*
 * Holder implementing InstanceProvider. EMPTY is a ready instance made with the no-argument
 * constructor, and defaultInstance is a volatile slot whose writes other threads see.
 */
package app.executor;

import com.bumptech.glide.manager.v_2;

import j$.util.concurrent.ConcurrentHashMap;

import p3.DebugLog;

public final class SharedInstanceHolder implements InstanceProvider {

    public static volatile SharedInstanceHolder defaultInstance;

    public static final SharedInstanceHolder EMPTY = new SharedInstanceHolder();

    public SharedInstanceHolder(v_2 source) {
        DebugLog.log(source);
        new ConcurrentHashMap();
    }

    public SharedInstanceHolder() {
    }
}
