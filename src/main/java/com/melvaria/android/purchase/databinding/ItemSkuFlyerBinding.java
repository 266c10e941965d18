/*
 * Binds the item_sku_flyer layout: a FrameLayout root with two FakeBoldTextView fields (discount
 * and real price) and two plain TextView fields (name and price). inflate builds the view and
 * passes it to bind. bind looks up discount, name, price and real price in that order and fails at
 * the first one missing.
 */
package com.melvaria.android.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.melvaria.android.purchase.R;
import com.melvaria.common.ui.view.FakeBoldTextView;

import viewbinding.ItemBinding;

public final class ItemSkuFlyerBinding implements ItemBinding {
    private final FrameLayout rootView;
    public final FakeBoldTextView tvDiscount;
    public final TextView tvName;
    public final TextView tvPrice;
    public final FakeBoldTextView tvPriceReal;

    private ItemSkuFlyerBinding(FrameLayout rootView, FakeBoldTextView tvDiscount, TextView tvName, TextView tvPrice, FakeBoldTextView tvPriceReal) {
        this.rootView = rootView;
        this.tvDiscount = tvDiscount;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvPriceReal = tvPriceReal;
    }

    public static ItemSkuFlyerBinding inflate(LayoutInflater layoutInflater) {
        // Without a parent, the inflated root is returned unattached and the layout_ attributes
        // from its XML are dropped.
        return inflate(layoutInflater, null, false);
    }

    public static ItemSkuFlyerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.item_sku_flyer, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static ItemSkuFlyerBinding bind(View view) {
        // id holds the view currently being looked up, so the error names the missing one
        int id = R.id.tv_discount;
        // The cast needs the view under tv_discount to be a FakeBoldTextView or a subclass of it.
        // A plain TextView under that id throws ClassCastException.
        FakeBoldTextView tvDiscount = (FakeBoldTextView) ViewBindings.findChildViewById(view, id);
        if (tvDiscount != null) {
            id = R.id.tv_name;
            TextView tvName = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvName != null) {
                id = R.id.tv_price;
                TextView tvPrice = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvPrice != null) {
                    id = R.id.tv_price_real;
                    // The same cast rule applies as for tv_discount, while tv_name and tv_price
                    // above accept any TextView.
                    FakeBoldTextView tvPriceReal = (FakeBoldTextView) ViewBindings.findChildViewById(view, id);
                    if (tvPriceReal != null) {
                        return new ItemSkuFlyerBinding((FrameLayout) view, tvDiscount, tvName, tvPrice, tvPriceReal);
                    }
                }
            }
        }
        // The message uses the resource name of id, which was assigned last, so it points at the
        // first view the lookups could not find.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
