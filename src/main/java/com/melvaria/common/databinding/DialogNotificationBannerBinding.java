/*
 * View binding for a banner layout: a FrameLayout root that holds a ConstraintLayout, a CardView,
 * two ImageViews and two TextViews. inflate builds the layout from
 * R.layout.dialog_notification_banner and hands the new root to bind. bind looks up every child by
 * id and builds the binding only when all six are found, and it can also be called on a view that
 * is already inflated.
 */
package com.melvaria.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.melvaria.common.R;

import binding.ItemBinding;

/** View binding for [@resource/dialog_notification_banner]. */
public final class DialogNotificationBannerBinding implements ItemBinding {
    @NonNull
    public final ConstraintLayout content;

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CardView cv;

    @NonNull
    public final ImageView ivBig;

    @NonNull
    public final ImageView ivSmall;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    private DialogNotificationBannerBinding(@NonNull final FrameLayout rootView,
        @NonNull final ConstraintLayout content, @NonNull final CardView cv, @NonNull final ImageView ivBig,
        @NonNull final ImageView ivSmall, @NonNull final TextView tvContent, @NonNull final TextView tvTitle) {
        this.rootView = rootView;
        this.content = content;
        this.cv = cv;
        this.ivBig = ivBig;
        this.ivSmall = ivSmall;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static final DialogNotificationBannerBinding bind(@NonNull final View view) {
        // id always holds the id being searched for, so when a lookup returns null the exception
        // below names that view. Lookups run in the order content, cv, iv_big, iv_small,
        // tv_content, tv_title and stop at the first one missing.
        int id;
        id = R.id.content;
        final ConstraintLayout content = ViewBindings.findChildViewById(view, id);
        if (content != null) {
            id = R.id.cv;
            final CardView cv = ViewBindings.findChildViewById(view, id);
            if (cv != null) {
                id = R.id.iv_big;
                final ImageView ivBig = ViewBindings.findChildViewById(view, id);
                if (ivBig != null) {
                    id = R.id.iv_small;
                    final ImageView ivSmall = ViewBindings.findChildViewById(view, id);
                    if (ivSmall != null) {
                        id = R.id.tv_content;
                        final TextView tvContent = ViewBindings.findChildViewById(view, id);
                        if (tvContent != null) {
                            id = R.id.tv_title;
                            final TextView tvTitle = ViewBindings.findChildViewById(view, id);
                            if (tvTitle != null) {
                                // The root itself must be a FrameLayout, or this cast throws
                                // ClassCastException even though every child was found.
                                return new DialogNotificationBannerBinding((FrameLayout)view, content, cv, ivBig, ivSmall,
                                        tvContent, tvTitle);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static final DialogNotificationBannerBinding inflate(
        @NonNull final LayoutInflater layoutInflater) {
        // With no parent, the inflater cannot turn the root's layout attributes into layout
        // params.
        return inflate(layoutInflater, null, false);
        }

    @NonNull
    public static final DialogNotificationBannerBinding inflate(
        @NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is done by hand below, and attachToParent true needs a non-null parent or
        // addView throws NullPointerException.
        final View root = layoutInflater.inflate(R.layout.dialog_notification_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
