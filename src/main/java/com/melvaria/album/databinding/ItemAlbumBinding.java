/*
 * Binds the children of the item_album layout into final fields of an ItemBinding whose root is a
 * SquareFrameLayout. inflate creates the view and calls bind, which requires every child to be
 * present and reports the first absent one by resource name.
 */
package com.melvaria.album.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.melvaria.album.R;
import com.melvaria.album.SquareFrameLayout;

import viewbinding.ItemBinding;

public final class ItemAlbumBinding implements ItemBinding {

    private final SquareFrameLayout rootView;

    public final CheckBox checkbox;

    public final ImageView iv;

    public final TextView tvOrder;

    public final TextView tvTime;

    private ItemAlbumBinding(SquareFrameLayout rootView, CheckBox checkbox, ImageView iv,
            TextView tvOrder, TextView tvTime) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.iv = iv;
        this.tvOrder = tvOrder;
        this.tvTime = tvTime;
    }

    /**
     * Searches checkbox, iv, tv_order and tv_time in that order, and only the first null result is
     * reported; if both tv_order and tv_time are missing, the error names tv_order.
     */
    public static ItemAlbumBinding bind(View rootView) {
        int id;
        id = R.id.checkbox;
        CheckBox checkbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
        if (checkbox != null) {
            id = R.id.iv;
            ImageView iv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iv != null) {
                id = R.id.tv_order;
                TextView tvOrder = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvOrder != null) {
                    id = R.id.tv_time;
                    TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvTime != null) {
                        // The root must itself be a SquareFrameLayout, otherwise this cast throws
                        // ClassCastException even though all children were found.
                        return new ItemAlbumBinding((SquareFrameLayout) rootView, checkbox, iv, tvOrder, tvTime);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }

    public static ItemAlbumBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemAlbumBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is never attached during inflation; it is added to parent afterwards only when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_album, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public SquareFrameLayout getRoot() {
        return rootView;
    }
}
