/*
 * Binds the item_tts_value_added layout: a ConstraintLayout root holding a LinearLayout for the
 * description and text views for amount and price. inflate inflates the layout and calls bind,
 * which looks up the three ids one after another and returns a binding only when all of them
 * exist.
 */
package com.melvaria.android.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.melvaria.android.purchase.R;

import viewbinding.ItemBinding;

public final class ItemTtsValueAddedBinding implements ItemBinding {
    public final LinearLayout llSkuDescription;
    private final ConstraintLayout rootView;
    public final TextView tvAmount;
    public final TextView tvPrice;

    private ItemTtsValueAddedBinding(ConstraintLayout rootView, LinearLayout llSkuDescription, TextView tvAmount, TextView tvPrice) {
        this.rootView = rootView;
        this.llSkuDescription = llSkuDescription;
        this.tvAmount = tvAmount;
        this.tvPrice = tvPrice;
    }

    public static ItemTtsValueAddedBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemTtsValueAddedBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is used only for layout params. addView below attaches the view when asked,
        // which requires a non-null viewGroup.
        View view = layoutInflater.inflate(R.layout.item_tts_value_added, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static ItemTtsValueAddedBinding bind(View view) {
        // id holds the view currently being looked up, so the error names the missing one
        int id = R.id.ll_sku_description;
        // The view under ll_sku_description must be a LinearLayout, or the cast throws before the
        // null check is reached.
        LinearLayout llSkuDescription = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (llSkuDescription != null) {
            id = R.id.tv_amount;
            TextView tvAmount = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvAmount != null) {
                id = R.id.tv_price;
                TextView tvPrice = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvPrice != null) {
                    return new ItemTtsValueAddedBinding((ConstraintLayout) view, llSkuDescription, tvAmount, tvPrice);
                }
            }
        }
        // For example, with ll_sku_description and tv_amount found but tv_price absent, id equals
        // R.id.tv_price and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the root bound at construction, which is the same object that was passed to
        // bind.
        return this.rootView;
    }
}
