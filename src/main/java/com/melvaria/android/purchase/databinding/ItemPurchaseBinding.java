/*
 * Binds the item_purchase layout: one image view and three text views, held under a FrameLayout
 * root. Both inflate overloads end in bind, which looks up the ids in a fixed order (label image,
 * current price, cycle, original price) and stops at the first one missing. Callers may also call
 * bind directly on a view already inflated from this layout.
 */
package com.melvaria.android.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.melvaria.android.purchase.R;

import viewbinding.ItemBinding;

public final class ItemPurchaseBinding implements ItemBinding {
    public final ImageView ivLabel;
    private final FrameLayout rootView;
    public final TextView tvCurrentPrice;
    public final TextView tvCycle;
    public final TextView tvOriginalPrice;

    private ItemPurchaseBinding(FrameLayout rootView, ImageView ivLabel, TextView tvCurrentPrice, TextView tvCycle, TextView tvOriginalPrice) {
        this.rootView = rootView;
        this.ivLabel = ivLabel;
        this.tvCurrentPrice = tvCurrentPrice;
        this.tvCycle = tvCycle;
        this.tvOriginalPrice = tvOriginalPrice;
    }

    public static ItemPurchaseBinding inflate(LayoutInflater layoutInflater) {
        // No parent is given, so the root's layout_ attributes are not resolved against one and
        // the view is not attached anywhere.
        return inflate(layoutInflater, null, false);
    }

    public static ItemPurchaseBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.item_purchase, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static ItemPurchaseBinding bind(View view) {
        // id holds the view currently being looked up, so the error names the missing one
        int id = R.id.iv_label;
        ImageView ivLabel = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivLabel != null) {
            id = R.id.tv_current_price;
            TextView tvCurrentPrice = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvCurrentPrice != null) {
                id = R.id.tv_cycle;
                TextView tvCycle = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvCycle != null) {
                    id = R.id.tv_original_price;
                    TextView tvOriginalPrice = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvOriginalPrice != null) {
                        // The cast holds only if the layout's root is a FrameLayout. Any other
                        // root type throws ClassCastException instead of the missing-view error.
                        return new ItemPurchaseBinding((FrameLayout) view, ivLabel, tvCurrentPrice, tvCycle, tvOriginalPrice);
                    }
                }
            }
        }
        // id still holds the last id tried. If tv_cycle is missing, the two earlier lookups
        // succeeded and the message names tv_cycle.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
