/*
 * Binds the value-added dialog layout. Its FrameLayout root holds a buy button, a close icon, a
 * share area, a SKU RecyclerView, a Material TabLayout and six text views. inflate creates the
 * view tree from the layout resource and always finishes through bind, which resolves the eleven
 * children one by one and either returns a binding with all of them or throws. The fields are
 * public and final, so the view references stay fixed for the binding's life, though callers can
 * still change the views themselves.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.melvaria.android.purchase.R;

import viewbinding.ItemBinding;

public final class DialogValueAddedBinding implements ItemBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnBuy;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final LinearLayout llShareArea;

  @NonNull
  public final RecyclerView rvSkuList;

  @NonNull
  public final TabLayout tabValueAddedSelection;

  @NonNull
  public final TextView tvDescFirst;

  @NonNull
  public final TextView tvDescFourth;

  @NonNull
  public final TextView tvDescSecond;

  @NonNull
  public final TextView tvDescThird;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvPurchasePage;

  /**
   * Private, so bind is the only way in, and bind passes each argument only after a non-null
   * check.
   */
  private DialogValueAddedBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton btnBuy,
      @NonNull ImageView icClose, @NonNull LinearLayout llShareArea,
      @NonNull RecyclerView rvSkuList, @NonNull TabLayout tabValueAddedSelection,
      @NonNull TextView tvDescFirst, @NonNull TextView tvDescFourth, @NonNull TextView tvDescSecond,
      @NonNull TextView tvDescThird, @NonNull TextView tvPolicy, @NonNull TextView tvPurchasePage) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.icClose = icClose;
    this.llShareArea = llShareArea;
    this.rvSkuList = rvSkuList;
    this.tabValueAddedSelection = tabValueAddedSelection;
    this.tvDescFirst = tvDescFirst;
    this.tvDescFourth = tvDescFourth;
    this.tvDescSecond = tvDescSecond;
    this.tvDescThird = tvDescThird;
    this.tvPolicy = tvPolicy;
    this.tvPurchasePage = tvPurchasePage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogValueAddedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogValueAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to inflate itself; the explicit addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.dialog_value_added, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogValueAddedBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in declaration order, from btn_buy to tv_purchase_page. The first null breaks
    // out with id holding its value, so only that id is reported even when several views are
    // absent.
    missingId: {
      id = R.id.btn_buy;
      AppCompatButton btnBuy = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView icClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.ll_share_area;
      LinearLayout llShareArea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llShareArea == null) {
        break missingId;
      }

      id = R.id.rv_sku_list;
      RecyclerView rvSkuList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSkuList == null) {
        break missingId;
      }

      id = R.id.tab_value_added_selection;
      // The view under this id must be a TabLayout, since the cast throws ClassCastException for
      // any other type.
      TabLayout tabValueAddedSelection = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabValueAddedSelection == null) {
        break missingId;
      }

      id = R.id.tv_desc_first;
      // The four description views are looked up in the order first, fourth, second, third, which
      // is the alphabetical order of their ids. This order only decides which missing id is
      // reported first.
      TextView tvDescFirst = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescFirst == null) {
        break missingId;
      }

      id = R.id.tv_desc_fourth;
      TextView tvDescFourth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescFourth == null) {
        break missingId;
      }

      id = R.id.tv_desc_second;
      TextView tvDescSecond = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescSecond == null) {
        break missingId;
      }

      id = R.id.tv_desc_third;
      TextView tvDescThird = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescThird == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tv_purchase_page;
      TextView tvPurchasePage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPurchasePage == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout at the top of the layout.
      return new DialogValueAddedBinding((FrameLayout) rootView, btnBuy, icClose, llShareArea,
          rvSkuList, tabValueAddedSelection, tvDescFirst, tvDescFourth, tvDescSecond, tvDescThird,
          tvPolicy, tvPurchasePage);
    }
    // getResourceName resolves id to a readable name. A successful bind never reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
