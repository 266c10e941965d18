/*
 * Binds the item_clone_value_added_share layout, which carries the same price, discount, cycle and
 * description ids as ItemCloneValueAddedBinding but no label image or SKU description container.
 * The flow is inflate, an optional addView, then bind. bind resolves five views by id in order and
 * either builds the binding or throws a NullPointerException that names the first missing id.
 */
package com.melvaria.android.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.melvaria.android.purchase.R;

import binding.ItemBinding;

public final class ItemCloneValueAddedShareBinding implements ItemBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout discountPriceLabel;

  @NonNull
  public final TextView tvCycle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvPrice;

  private ItemCloneValueAddedShareBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout discountPriceLabel, @NonNull TextView tvCycle,
      @NonNull TextView tvDesc, @NonNull TextView tvDiscountPrice, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.discountPriceLabel = discountPriceLabel;
    this.tvCycle = tvCycle;
    this.tvDesc = tvDesc;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloneValueAddedShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloneValueAddedShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so adding to the parent happens only through the explicit addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_clone_value_added_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Five lookups in order: discount_price_label, tv_cycle, tv_desc, tv_discount_price, tv_price.
   * If tv_desc is the first one missing, id holds R.id.tv_desc when the block breaks, and the last
   * two are never looked up.
   */
  @NonNull
  public static ItemCloneValueAddedShareBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.discount_price_label;
      LinearLayout discountPriceLabel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (discountPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_cycle;
      TextView tvCycle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCycle == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_discount_price;
      TextView tvDiscountPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Only a FrameLayout root passes this cast; any other type throws ClassCastException here.
      return new ItemCloneValueAddedShareBinding((FrameLayout) rootView, discountPriceLabel, tvCycle,
          tvDesc, tvDiscountPrice, tvPrice);
    }
    // getResourceName turns the stored id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
