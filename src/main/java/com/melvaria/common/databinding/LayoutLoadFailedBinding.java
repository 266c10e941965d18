/*
 * View binding for a load-failure layout: a ConstraintLayout root with a CardView background, a
 * TextView named btn, an ImageView and a message TextView. inflate creates the layout and calls
 * bind, which resolves each child by id. bind either returns a binding holding all four or throws,
 * naming the first missing id.
 */
package com.melvaria.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.melvaria.common.R;

import binding.ItemBinding;

/** View binding for [@resource/layout_load_failed]. */
public final class LayoutLoadFailedBinding implements ItemBinding {
    @NonNull
    public final CardView background;

    /**
     * Declared as a TextView, so the view with id btn must be a TextView or a subclass; otherwise
     * the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final TextView btn;

    @NonNull
    public final ImageView iv;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tv;

    private LayoutLoadFailedBinding(@NonNull final ConstraintLayout rootView, @NonNull final CardView background,
        @NonNull final TextView btn, @NonNull final ImageView iv, @NonNull final TextView tv) {
        this.rootView = rootView;
        this.background = background;
        this.btn = btn;
        this.iv = iv;
        this.tv = tv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static final LayoutLoadFailedBinding bind(@NonNull final View view) {
        // Children are checked in the order background, btn, iv, tv, and id is updated before each
        // lookup so the error message reports the first one not found.
        int id;
        id = R.id.background;
        final CardView background = ViewBindings.findChildViewById(view, id);
        if (background != null) {
            id = R.id.btn;
            final TextView btn = ViewBindings.findChildViewById(view, id);
            if (btn != null) {
                id = R.id.iv;
                final ImageView iv = ViewBindings.findChildViewById(view, id);
                if (iv != null) {
                    id = R.id.tv;
                    final TextView tv = ViewBindings.findChildViewById(view, id);
                    if (tv != null) {
                        return new LayoutLoadFailedBinding((ConstraintLayout)view, background, btn, iv, tv);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static final LayoutLoadFailedBinding inflate(
        @NonNull final LayoutInflater layoutInflater) {
        // Same as the three-argument form with no parent, so the root's layout attributes that
        // need a parent do not become layout params.
        return inflate(layoutInflater, null, false);
        }

    @NonNull
    public static final LayoutLoadFailedBinding inflate(
        @NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Never attaches during inflation; the addView below needs a non-null parent when
        // attachToParent is true.
        final View root = layoutInflater.inflate(R.layout.layout_load_failed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
