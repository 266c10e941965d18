/*
 * Holds typed references to the root FrameLayout of the purchase dialog layout and to fifteen
 * views beneath it, so callers can reach each view without looking it up again. Both inflate
 * overloads build the view tree and pass its root to bind. bind resolves every required child by
 * id in a fixed order and calls the private constructor only once all of them are found. Every
 * field is final, so a binding always points at the same views.
 */
package com.melvaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.melvaria.android.R;
import com.melvaria.common.ui.view.GradientTextView;

import viewbinding.ItemBinding;

/**
 * A view binding class for the layout <code>dialog_purchase_activity.xml</code>.
 */
public final class DialogPurchaseActivityBinding implements ItemBinding {

    /**
     * Private and reachable only through getRoot; it is typed as FrameLayout because bind casts
     * the root it is given to that class.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView btnBuyNow;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivGoldCoin;

    @NonNull
    public final ImageView ivPricesBg;

    @NonNull
    public final ImageView ivTopLeft;

    @NonNull
    public final TextView tvBottomTip;

    @NonNull
    public final TextView tvCoinNumber;

    @NonNull
    public final TextView tvOriginPrice;

    /**
     * tvPercent and tvPercentSymbol are cast to GradientTextView in bind, so the layout must
     * declare that class for these ids or binding fails with a ClassCastException.
     */
    @NonNull
    public final GradientTextView tvPercent;

    @NonNull
    public final GradientTextView tvPercentSymbol;

    @NonNull
    public final TextView tvPrivacy;

    @NonNull
    public final TextView tvRealPrice;

    @NonNull
    public final TextView tvTittle;

    private DialogPurchaseActivityBinding(@NonNull FrameLayout rootView,
            @NonNull TextView btnBuyNow, @NonNull ConstraintLayout clContent,
            @NonNull ImageView ivBg, @NonNull ImageView ivClose, @NonNull ImageView ivGoldCoin,
            @NonNull ImageView ivPricesBg, @NonNull ImageView ivTopLeft,
            @NonNull TextView tvBottomTip, @NonNull TextView tvCoinNumber,
            @NonNull TextView tvOriginPrice, @NonNull GradientTextView tvPercent,
            @NonNull GradientTextView tvPercentSymbol, @NonNull TextView tvPrivacy,
            @NonNull TextView tvRealPrice, @NonNull TextView tvTittle) {
        this.rootView = rootView;
        this.btnBuyNow = btnBuyNow;
        this.clContent = clContent;
        this.ivBg = ivBg;
        this.ivClose = ivClose;
        this.ivGoldCoin = ivGoldCoin;
        this.ivPricesBg = ivPricesBg;
        this.ivTopLeft = ivTopLeft;
        this.tvBottomTip = tvBottomTip;
        this.tvCoinNumber = tvCoinNumber;
        this.tvOriginPrice = tvOriginPrice;
        this.tvPercent = tvPercent;
        this.tvPercentSymbol = tvPercentSymbol;
        this.tvPrivacy = tvPrivacy;
        this.tvRealPrice = tvRealPrice;
        this.tvTittle = tvTittle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the exact view that was passed to bind; every public field is a view found
        // beneath it.
        return rootView;
    }

    @NonNull
    public static DialogPurchaseActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes on the root element are not resolved against any
        // container, so the root's width, height and margins from the XML are not applied until it
        // is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPurchaseActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout's own root rather than
        // the parent; the parent, when given, is still used to build the root's layout params.
        View root = inflater.inflate(R.layout.dialog_purchase_activity, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, otherwise this call throws
            // a NullPointerException before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPurchaseActivityBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id of the
        // lookup that just failed.
        int id;
        // Every lookup breaks out of this block on null; the success path returns from inside it,
        // so code after the block runs only when a view is missing.
        missingId: {
            id = R.id.btn_buy_now;
            // ViewBindings.findChildViewById searches the views below rootView; if the view
            // carrying this id has another type, the cast throws a ClassCastException rather than
            // breaking out.
            TextView btnBuyNow = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnBuyNow == null) {
                break missingId;
            }

            id = R.id.cl_content;
            ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_gold_coin;
            ImageView ivGoldCoin = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivGoldCoin == null) {
                break missingId;
            }

            id = R.id.iv_prices_bg;
            ImageView ivPricesBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPricesBg == null) {
                break missingId;
            }

            id = R.id.iv_top_left;
            ImageView ivTopLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTopLeft == null) {
                break missingId;
            }

            id = R.id.tv_bottom_tip;
            TextView tvBottomTip = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBottomTip == null) {
                break missingId;
            }

            id = R.id.tv_coin_number;
            TextView tvCoinNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCoinNumber == null) {
                break missingId;
            }

            id = R.id.tv_origin_price;
            TextView tvOriginPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOriginPrice == null) {
                break missingId;
            }

            id = R.id.tv_percent;
            GradientTextView tvPercent = (GradientTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPercent == null) {
                break missingId;
            }

            id = R.id.tv_percent_symbol;
            GradientTextView tvPercentSymbol = (GradientTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPercentSymbol == null) {
                break missingId;
            }

            id = R.id.tv_privacy;
            TextView tvPrivacy = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacy == null) {
                break missingId;
            }

            id = R.id.tv_real_price;
            TextView tvRealPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRealPrice == null) {
                break missingId;
            }

            id = R.id.tv_tittle;
            TextView tvTittle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTittle == null) {
                break missingId;
            }

            // Even when every child is found, this cast throws a ClassCastException if the root
            // passed to bind is not a FrameLayout.
            return new DialogPurchaseActivityBinding((FrameLayout) rootView, btnBuyNow, clContent,
                    ivBg, ivClose, ivGoldCoin, ivPricesBg, ivTopLeft, tvBottomTip, tvCoinNumber,
                    tvOriginPrice, tvPercent, tvPercentSymbol, tvPrivacy, tvRealPrice, tvTittle);
        }
        // Example: if btn_buy_now is found but cl_content is missing, id holds R.id.cl_content at
        // the break, and getResourceName yields a name in the form package:id/cl_content; only the
        // first missing view in lookup order is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
