/*
 * Binds the item_product_benefit layout. The inflate methods inflate that layout and pass the
 * resulting view to bind, which looks up one image child and one text child by id and wraps them
 * together with the LinearLayout root. A view given to bind must have a LinearLayout root that
 * holds both ids, or bind throws.
 */
package com.melvaria.android.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.melvaria.android.purchase.R;
import com.melvaria.common.ui.view.FakeBoldTextView;

import viewbinding.ItemBinding;

public final class ItemProductBenefitBinding implements ItemBinding {
    public final ImageView iv;
    private final LinearLayout rootView;
    public final FakeBoldTextView tv;

    private ItemProductBenefitBinding(LinearLayout rootView, ImageView iv, FakeBoldTextView tv) {
        this.rootView = rootView;
        this.iv = iv;
        this.tv = tv;
    }

    public static ItemProductBenefitBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemProductBenefitBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so the root gets layout params from it. Attaching is left to
        // the flag below, and a true flag needs a non-null parent for addView.
        View view = layoutInflater.inflate(R.layout.item_product_benefit, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static ItemProductBenefitBinding bind(View view) {
        // id holds the view currently being looked up, so the error names the missing one
        int id = R.id.iv;
        ImageView iv = (ImageView) ViewBindings.findChildViewById(view, id);
        if (iv != null) {
            id = R.id.tv;
            FakeBoldTextView tv = (FakeBoldTextView) ViewBindings.findChildViewById(view, id);
            if (tv != null) {
                return new ItemProductBenefitBinding((LinearLayout) view, iv, tv);
            }
        }
        // Reached when either lookup returns null. For example, if tv is absent, id is R.id.tv at
        // this point and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
