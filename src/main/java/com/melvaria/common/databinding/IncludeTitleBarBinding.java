/*
 * View binding for a title bar with a LinearLayout root, a back ImageView and a title TextView.
 * inflate creates the layout and passes its root to bind, which finds both children by id or
 * throws, naming the first id it could not find.
 */
package com.melvaria.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.melvaria.common.R;

import binding.ItemBinding;

/** View binding for [@resource/include_title_bar]. */
public final class IncludeTitleBarBinding implements ItemBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvTitle;

    private IncludeTitleBarBinding(@NonNull final LinearLayout rootView, @NonNull final ImageView ivBack,
        @NonNull final TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static final IncludeTitleBarBinding bind(@NonNull final View view) {
        // Lookups run iv_back then tv_title, and id keeps the one being searched for, so a missing
        // back icon is reported even if the title is also absent.
        int id;
        id = R.id.iv_back;
        final ImageView ivBack = ViewBindings.findChildViewById(view, id);
        if (ivBack != null) {
            id = R.id.tv_title;
            final TextView tvTitle = ViewBindings.findChildViewById(view, id);
            if (tvTitle != null) {
                // Throws ClassCastException when the root view is not a LinearLayout.
                return new IncludeTitleBarBinding((LinearLayout)view, ivBack, tvTitle);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static final IncludeTitleBarBinding inflate(
        @NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
        }

    @NonNull
    public static final IncludeTitleBarBinding inflate(
        @NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflated without attaching so the same bind path serves both cases; with attachToParent
        // true, parent must be non-null.
        final View root = layoutInflater.inflate(R.layout.include_title_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
