/*
 * Binds the item_clone_subscription layout to typed fields. inflate builds the view tree and
 * passes its root to bind. bind looks up seven required descendants by id, fails on the first
 * absent one, and stores them with the ConstraintLayout root. The constructor is private and only
 * bind calls it, so every instance holds all seven views.
 */
package com.melvaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.melvaria.android.R;
import com.melvaria.common.ui.view.FakeBoldTextView;

import binding.ItemBinding;

public final class ItemCloneSubscriptionBinding implements ItemBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivCoin;

  public final LinearLayout llPrice;

  public final LinearLayout llPriceUnit;

  public final TextView tvPrice;

  public final TextView tvPriceUnit;

  /**
   * Typed as ImageView despite its prefix. findChildViewById's generic result is cast when
   * assigned in bind, so a view of another type under tv_selected_label throws ClassCastException
   * there.
   */
  public final ImageView tvSelectedLabel;

  public final FakeBoldTextView tvSplit;

  private ItemCloneSubscriptionBinding(ConstraintLayout rootView, ImageView ivCoin,
      LinearLayout llPrice, LinearLayout llPriceUnit, TextView tvPrice, TextView tvPriceUnit,
      ImageView tvSelectedLabel, FakeBoldTextView tvSplit) {
    this.rootView = rootView;
    this.ivCoin = ivCoin;
    this.llPrice = llPrice;
    this.llPriceUnit = llPriceUnit;
    this.tvPrice = tvPrice;
    this.tvPriceUnit = tvPriceUnit;
    this.tvSelectedLabel = tvSelectedLabel;
    this.tvSplit = tvSplit;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemCloneSubscriptionBinding inflate(LayoutInflater inflater) {
    // With a null parent, the inflater ignores the root's layout_ attributes and attaches the root
    // nowhere.
    return inflate(inflater, null, false);
  }

  public static ItemCloneSubscriptionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root itself and not parent;
    // parent only supplies layout params. If attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.item_clone_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCloneSubscriptionBinding bind(View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of the labeled block while id still holds the id it searched for.
    // For example, if iv_coin, ll_price and ll_price_unit are found but tv_price is not, the
    // message names id/tv_price and nothing after it is checked.
    missingId: {
      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_price_unit;
      LinearLayout llPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (llPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_selected_label;
      ImageView tvSelectedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedLabel == null) {
        break missingId;
      }

      id = R.id.tv_split;
      FakeBoldTextView tvSplit = ViewBindings.findChildViewById(rootView, id);
      if (tvSplit == null) {
        break missingId;
      }

      // The root is cast only after all seven children are found, so a root of the wrong type
      // fails with ClassCastException, not the missing-view message.
      return new ItemCloneSubscriptionBinding((ConstraintLayout) rootView, ivCoin, llPrice,
          llPriceUnit, tvPrice, tvPriceUnit, tvSelectedLabel, tvSplit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
