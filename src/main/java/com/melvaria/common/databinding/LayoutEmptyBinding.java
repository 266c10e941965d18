/*
 * View binding for an empty-state layout: a ConstraintLayout root holding a CardView, an ImageView
 * and a TextView. bind finds the three children by id, in the order background, iv, tv, and builds
 * the binding only when all are present. inflate creates the layout first and then calls bind.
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

/** View binding for [@resource/layout_empty]. */
public final class LayoutEmptyBinding implements ItemBinding {
    @NonNull
    public final CardView background;

    @NonNull
    public final ImageView iv;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tv;

    private LayoutEmptyBinding(@NonNull final ConstraintLayout rootView, @NonNull final CardView background,
        @NonNull final ImageView iv, @NonNull final TextView tv) {
        this.rootView = rootView;
        this.background = background;
        this.iv = iv;
        this.tv = tv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static final LayoutEmptyBinding bind(@NonNull final View view) {
        // Holds the id currently being looked up, so the exception message built below names the
        // first child that was missing.
        int id;
        id = R.id.background;
        final CardView background = ViewBindings.findChildViewById(view, id);
        if (background != null) {
            id = R.id.iv;
            final ImageView iv = ViewBindings.findChildViewById(view, id);
            if (iv != null) {
                id = R.id.tv;
                final TextView tv = ViewBindings.findChildViewById(view, id);
                if (tv != null) {
                    // The root must be a ConstraintLayout; any other root type makes this cast
                    // throw.
                    return new LayoutEmptyBinding((ConstraintLayout)view, background, iv, tv);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static final LayoutEmptyBinding inflate(
        @NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
        }

    @NonNull
    public static final LayoutEmptyBinding inflate(
        @NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is always false here, so the inflater only uses parent to create the root's
        // layout params. The next step adds the root to the parent, and it throws
        // NullPointerException if attachToParent is true and parent is null.
        final View root = layoutInflater.inflate(R.layout.layout_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
