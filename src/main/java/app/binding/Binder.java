/*
 * Declares one callback that binds an arbitrary object onto an okhttp3 Request.
 */
package app.binding;

import okhttp3.Request;

public interface Binder {
    void bind(Request widget, Object binding);
}
