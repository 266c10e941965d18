/*
 * Binds the item_purchase_small layout: a FrameLayout root with three text views for characters,
 * info and price. inflate inflates the layout and hands it to bind, which needs every id to be
 * present below the root before it builds the binding.
 */
package com.melvaria.android.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.melvaria.android.purchase.R;

import viewbinding.ItemBinding;

public final class ItemPurchaseSmallBinding implements ItemBinding {
    private final FrameLayout rootView;
    public final TextView tvCharacters;
    public final TextView tvInfo;
    public final TextView tvPrice;

    private ItemPurchaseSmallBinding(FrameLayout rootView, TextView tvCharacters, TextView tvInfo, TextView tvPrice) {
        this.rootView = rootView;
        this.tvCharacters = tvCharacters;
        this.tvInfo = tvInfo;
        this.tvPrice = tvPrice;
    }

    public static ItemPurchaseSmallBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemPurchaseSmallBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // If attachToParent is true and viewGroup is null, the addView call below throws, so
        // callers that attach must supply the parent.
        View view = layoutInflater.inflate(R.layout.item_purchase_small, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static ItemPurchaseSmallBinding bind(View view) {
        // id holds the view currently being looked up, so the error names the missing one
        int id = R.id.tv_characters;
        // findChildViewById searches the root's children and their descendants, not the root
        // itself, so an id set on the root view would not match.
        TextView tvCharacters = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvCharacters != null) {
            id = R.id.tv_info;
            TextView tvInfo = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvInfo != null) {
                id = R.id.tv_price;
                TextView tvPrice = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvPrice != null) {
                    return new ItemPurchaseSmallBinding((FrameLayout) view, tvCharacters, tvInfo, tvPrice);
                }
            }
        }
        // A failure at any of the three null checks falls through to here. The nested ifs keep id
        // pointing at the view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
