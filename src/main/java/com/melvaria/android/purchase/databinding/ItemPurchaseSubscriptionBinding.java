/*
 * Binds the item_purchase_subscription layout, whose ConstraintLayout root holds an offer icon and
 * five text views: description, label, original price, price and title. Both inflate overloads
 * share one path: inflate the layout without attaching it, optionally add it to the parent, then
 * bind. bind checks the six ids in declaration order and builds the binding only when all are
 * found, so one absent view fails the whole bind.
 */
package com.melvaria.android.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.melvaria.android.purchase.R;

import viewbinding.ItemBinding;

public final class ItemPurchaseSubscriptionBinding implements ItemBinding {
    public final ImageView ivOfferIcon;
    private final ConstraintLayout rootView;
    public final TextView tvDesc;
    public final TextView tvLabel;
    public final TextView tvOriginPrice;
    public final TextView tvPrice;
    public final TextView tvTitle;

    /**
     * The constructor is private, so instances come only from bind, which passes a non-null view
     * for every field.
     */
    private ItemPurchaseSubscriptionBinding(ConstraintLayout rootView, ImageView ivOfferIcon, TextView tvDesc, TextView tvLabel, TextView tvOriginPrice, TextView tvPrice, TextView tvTitle) {
        this.rootView = rootView;
        this.ivOfferIcon = ivOfferIcon;
        this.tvDesc = tvDesc;
        this.tvLabel = tvLabel;
        this.tvOriginPrice = tvOriginPrice;
        this.tvPrice = tvPrice;
        this.tvTitle = tvTitle;
    }

    public static ItemPurchaseSubscriptionBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemPurchaseSubscriptionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // and that root is the view bind needs to search.
        View view = layoutInflater.inflate(R.layout.item_purchase_subscription, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static ItemPurchaseSubscriptionBinding bind(View view) {
        // id holds the view currently being looked up, so the error names the missing one
        int id = R.id.iv_offer_icon;
        ImageView ivOfferIcon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivOfferIcon != null) {
            id = R.id.tv_desc;
            TextView tvDesc = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvDesc != null) {
                id = R.id.tv_label;
                TextView tvLabel = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvLabel != null) {
                    id = R.id.tv_origin_price;
                    TextView tvOriginPrice = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvOriginPrice != null) {
                        id = R.id.tv_price;
                        TextView tvPrice = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvPrice != null) {
                            id = R.id.tv_title;
                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvTitle != null) {
                                return new ItemPurchaseSubscriptionBinding((ConstraintLayout) view, ivOfferIcon, tvDesc, tvLabel, tvOriginPrice, tvPrice, tvTitle);
                            }
                        }
                    }
                }
            }
        }
        // For example, if the first four lookups succeed and tv_price is absent, id was last set
        // to R.id.tv_price, so that resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
