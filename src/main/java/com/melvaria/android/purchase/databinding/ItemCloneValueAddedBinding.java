/*
 * Binds the views of the item_clone_value_added layout, a FrameLayout-rooted item with a label
 * image, a discount price label, a SKU description container, and text for price, discounted
 * price, cycle and description. inflate creates the tree, and bind resolves the seven children by
 * id before the private constructor stores them in final fields. A missing child fails with a
 * NullPointerException naming its id. The share variant in this package uses the same ids except
 * iv_label and ll_sku_description.
 */
package com.melvaria.android.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.melvaria.android.purchase.R;

import binding.ItemBinding;

public final class ItemCloneValueAddedBinding implements ItemBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout discountPriceLabel;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final LinearLayout llSkuDescription;

  @NonNull
  public final TextView tvCycle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvPrice;

  private ItemCloneValueAddedBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout discountPriceLabel, @NonNull ImageView ivLabel,
      @NonNull LinearLayout llSkuDescription, @NonNull TextView tvCycle, @NonNull TextView tvDesc,
      @NonNull TextView tvDiscountPrice, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.discountPriceLabel = discountPriceLabel;
    this.ivLabel = ivLabel;
    this.llSkuDescription = llSkuDescription;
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

  /**
   * Equivalent to inflate(inflater, null, false): no parent layout params and no attachment.
   */
  @NonNull
  public static ItemCloneValueAddedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloneValueAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching; a true attachToParent adds it with addView and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_clone_value_added, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows attachment, so a missing child throws after the root may already sit in the
    // parent.
    return bind(root);
  }

  /**
   * Checks run in field order. For example, if ll_sku_description is missing, discount_price_label
   * and iv_label pass, id becomes R.id.ll_sku_description, and tv_cycle onward are never looked
   * up.
   */
  @NonNull
  public static ItemCloneValueAddedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.discount_price_label;
      LinearLayout discountPriceLabel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (discountPriceLabel == null) {
        break missingId;
      }

      id = R.id.iv_label;
      ImageView ivLabel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.ll_sku_description;
      LinearLayout llSkuDescription = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSkuDescription == null) {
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

      // The root cast happens only here, after all seven lookups succeeded; a root that is not a
      // FrameLayout throws ClassCastException.
      return new ItemCloneValueAddedBinding((FrameLayout) rootView, discountPriceLabel, ivLabel,
          llSkuDescription, tvCycle, tvDesc, tvDiscountPrice, tvPrice);
    }
    // id names the failed lookup, because each id is assigned right before its lookup and nothing
    // changes it after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
