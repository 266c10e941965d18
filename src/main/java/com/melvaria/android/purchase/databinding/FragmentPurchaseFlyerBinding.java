/*
 * Gives typed access to the views of the fragment_purchase_flyer layout: a banner image, a close
 * image, a product list, two NestedScrollViews and five text views. inflate builds the tree and
 * passes its root to bind, which resolves each view by id. Only a complete set reaches the private
 * constructor, whose final fields then stay fixed. Any missing view stops binding with a
 * NullPointerException that names its id.
 */
package com.melvaria.android.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.melvaria.android.purchase.R;

import binding.ItemBinding;

public final class FragmentPurchaseFlyerBinding implements ItemBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvProducts;

  /**
   * scrollDesc and srv share a type and differ only by id, so exchanging their ids in the layout
   * would pass every cast but bind each field to the other view.
   */
  @NonNull
  public final NestedScrollView scrollDesc;

  @NonNull
  public final NestedScrollView srv;

  @NonNull
  public final TextView tvBenefit;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvTile;

  private FragmentPurchaseFlyerBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBanner,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvProducts,
      @NonNull NestedScrollView scrollDesc, @NonNull NestedScrollView srv, @NonNull TextView tvBenefit,
      @NonNull TextView tvBuy, @NonNull TextView tvDesc, @NonNull TextView tvPrivacy,
      @NonNull TextView tvTile) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.ivClose = ivClose;
    this.rvProducts = rvProducts;
    this.scrollDesc = scrollDesc;
    this.srv = srv;
    this.tvBenefit = tvBenefit;
    this.tvBuy = tvBuy;
    this.tvDesc = tvDesc;
    this.tvPrivacy = tvPrivacy;
    this.tvTile = tvTile;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchaseFlyerBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and no attachment, so the caller adds
    // getRoot() to a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchaseFlyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; attaching is done by the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_purchase_flyer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in the order banner, close, products, scrollDesc, srv, then the text views,
   * and the first null lookup is the only one reported. For example, a layout lacking both tv_buy
   * and tv_tile reports tv_buy.
   */
  @NonNull
  public static FragmentPurchaseFlyerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_banner;
      ImageView ivBanner = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_products;
      RecyclerView rvProducts = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.scroll_desc;
      NestedScrollView scrollDesc = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollDesc == null) {
        break missingId;
      }

      id = R.id.srv;
      NestedScrollView srv = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (srv == null) {
        break missingId;
      }

      id = R.id.tv_benefit;
      TextView tvBenefit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBenefit == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_tile;
      TextView tvTile = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTile == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all lookups, so a root of another type
      // fails with ClassCastException at this point rather than earlier.
      return new FragmentPurchaseFlyerBinding((FrameLayout) rootView, ivBanner, ivClose, rvProducts,
          scrollDesc, srv, tvBenefit, tvBuy, tvDesc, tvPrivacy, tvTile);
    }
    // id still holds the last value assigned, which is the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
