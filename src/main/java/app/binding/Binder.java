package app.binding;

import androidx.appcompat.widget.z_2;

/**
 * Single callback; what binding holds is up to each implementation.
 */
public interface Binder {
    void bind(z_2 widget, Object binding);
}
