/*
 * Holds typed references to the views of the fragment_purchase layout, so callers can reach each
 * view without looking it up again. An instance comes only from inflate or bind. inflate builds
 * the view tree from the layout resource, optionally adds it to a parent, and hands the root to
 * bind. bind finds every required child by id, casts it to its declared type and passes them all
 * to the private constructor. All fields are final and set once there, so the binding is a fixed
 * snapshot of that tree, and the included title bar is wrapped in its own IncludeTitleBarBinding.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.melvaria.android.purchase.R;
import com.melvaria.common.databinding.IncludeTitleBarBinding;
import com.melvaria.common.ui.view.FakeBoldTextView;

import binding.ItemBinding;

public final class FragmentPurchaseBinding implements ItemBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final AppCompatButton btnBuy;

  /**
   * Not looked up by id: bind casts the root itself to FrameLayout and stores it here, so
   * container and getRoot() are one view.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * Wraps the included title bar rather than being a view itself; its own fields reach the views
   * inside that include.
   */
  @NonNull
  public final IncludeTitleBarBinding includeHead;

  @NonNull
  public final ImageView ivBenefitCoin;

  @NonNull
  public final ImageView ivBenefitExport;

  @NonNull
  public final ImageView ivBenefitListening;

  @NonNull
  public final ImageView ivBenefitUpdate;

  @NonNull
  public final ImageView ivBenefitVoices;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView rvBenefits;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final TabLayout tabPurchaseMethods;

  @NonNull
  public final FakeBoldTextView tvBenefitCoin;

  @NonNull
  public final FakeBoldTextView tvBenefitExport;

  @NonNull
  public final FakeBoldTextView tvBenefitListening;

  @NonNull
  public final FakeBoldTextView tvBenefitUpdate;

  @NonNull
  public final FakeBoldTextView tvBenefitVoices;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvDesc3;

  @NonNull
  public final TextView tvDesc4;

  @NonNull
  public final TextView tvDesc5;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvTitleRights;

  /**
   * Private so that instances come only from bind, after every view has been found non-null; the
   * constructor itself checks nothing.
   */
  private FragmentPurchaseBinding(@NonNull FrameLayout rootView, @NonNull Barrier barrier1,
      @NonNull Barrier barrier2, @NonNull AppCompatButton btnBuy, @NonNull FrameLayout container,
      @NonNull IncludeTitleBarBinding includeHead, @NonNull ImageView ivBenefitCoin,
      @NonNull ImageView ivBenefitExport, @NonNull ImageView ivBenefitListening,
      @NonNull ImageView ivBenefitUpdate, @NonNull ImageView ivBenefitVoices,
      @NonNull NestedScrollView nsv, @NonNull RecyclerView rvBenefits,
      @NonNull RecyclerView rvProducts, @NonNull TabLayout tabPurchaseMethods,
      @NonNull FakeBoldTextView tvBenefitCoin, @NonNull FakeBoldTextView tvBenefitExport,
      @NonNull FakeBoldTextView tvBenefitListening, @NonNull FakeBoldTextView tvBenefitUpdate,
      @NonNull FakeBoldTextView tvBenefitVoices, @NonNull TextView tvDesc1,
      @NonNull TextView tvDesc2, @NonNull TextView tvDesc3, @NonNull TextView tvDesc4,
      @NonNull TextView tvDesc5, @NonNull TextView tvPolicy, @NonNull TextView tvTitleRights) {
    this.rootView = rootView;
    this.barrier1 = barrier1;
    this.barrier2 = barrier2;
    this.btnBuy = btnBuy;
    this.container = container;
    this.includeHead = includeHead;
    this.ivBenefitCoin = ivBenefitCoin;
    this.ivBenefitExport = ivBenefitExport;
    this.ivBenefitListening = ivBenefitListening;
    this.ivBenefitUpdate = ivBenefitUpdate;
    this.ivBenefitVoices = ivBenefitVoices;
    this.nsv = nsv;
    this.rvBenefits = rvBenefits;
    this.rvProducts = rvProducts;
    this.tabPurchaseMethods = tabPurchaseMethods;
    this.tvBenefitCoin = tvBenefitCoin;
    this.tvBenefitExport = tvBenefitExport;
    this.tvBenefitListening = tvBenefitListening;
    this.tvBenefitUpdate = tvBenefitUpdate;
    this.tvBenefitVoices = tvBenefitVoices;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvDesc3 = tvDesc3;
    this.tvDesc4 = tvDesc4;
    this.tvDesc5 = tvDesc5;
    this.tvPolicy = tvPolicy;
    this.tvTitleRights = tvTitleRights;
  }

  /**
   * Overrides the ItemBinding method with the narrower FrameLayout return type and returns the
   * same root object on every call.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached;
   * the caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout params, with attach fixed to false;
   * attachment, when asked for, is done by the explicit addView below. With attachToParent true,
   * parent must be non-null or that addView call throws a NullPointerException.
   */
  @NonNull
  public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws only after the root has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Every view must exist under these ids and with these exact types, since each cast throws
   * ClassCastException on a mismatch. The root must be a FrameLayout too, as it is cast twice.
   */
  @NonNull
  public static FragmentPurchaseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so after a break out of this labelled block it still
    // holds the view that was not found. For example, if barrier_1 and barrier_2 are found but
    // btn_buy is not, the block ends with id equal to R.id.btn_buy, and only that view is reported
    // even if later views are missing as well.
    missingId: {
      id = R.id.barrier_1;
      Barrier barrier1 = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.barrier_2;
      Barrier barrier2 = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.btn_buy;
      AppCompatButton btnBuy = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      // A cast of the root, not a lookup, so id is left unchanged and this step never breaks out;
      // a root of another type fails here with ClassCastException.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.include_head;
      // Looked up as a plain View because it is handed to IncludeTitleBarBinding.bind, which binds
      // the views inside the included layout.
      View includeHead = ViewBindings.findChildViewById(rootView, id);
      if (includeHead == null) {
        break missingId;
      }
      IncludeTitleBarBinding binding_includeHead = IncludeTitleBarBinding.bind(includeHead);

      id = R.id.iv_benefit_coin;
      ImageView ivBenefitCoin = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBenefitCoin == null) {
        break missingId;
      }

      id = R.id.iv_benefit_export;
      ImageView ivBenefitExport = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBenefitExport == null) {
        break missingId;
      }

      id = R.id.iv_benefit_listening;
      ImageView ivBenefitListening = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBenefitListening == null) {
        break missingId;
      }

      id = R.id.iv_benefit_update;
      ImageView ivBenefitUpdate = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBenefitUpdate == null) {
        break missingId;
      }

      id = R.id.iv_benefit_voices;
      ImageView ivBenefitVoices = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBenefitVoices == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.rv_benefits;
      RecyclerView rvBenefits = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvBenefits == null) {
        break missingId;
      }

      id = R.id.rv_products;
      RecyclerView rvProducts = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.tab_purchase_methods;
      TabLayout tabPurchaseMethods = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabPurchaseMethods == null) {
        break missingId;
      }

      id = R.id.tv_benefit_coin;
      FakeBoldTextView tvBenefitCoin = (FakeBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitCoin == null) {
        break missingId;
      }

      id = R.id.tv_benefit_export;
      FakeBoldTextView tvBenefitExport = (FakeBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitExport == null) {
        break missingId;
      }

      id = R.id.tv_benefit_listening;
      FakeBoldTextView tvBenefitListening = (FakeBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitListening == null) {
        break missingId;
      }

      id = R.id.tv_benefit_update;
      FakeBoldTextView tvBenefitUpdate = (FakeBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitUpdate == null) {
        break missingId;
      }

      id = R.id.tv_benefit_voices;
      FakeBoldTextView tvBenefitVoices = (FakeBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitVoices == null) {
        break missingId;
      }

      id = R.id.tv_desc_1;
      TextView tvDesc1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_desc_2;
      TextView tvDesc2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_desc_3;
      TextView tvDesc3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc3 == null) {
        break missingId;
      }

      id = R.id.tv_desc_4;
      TextView tvDesc4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc4 == null) {
        break missingId;
      }

      id = R.id.tv_desc_5;
      TextView tvDesc5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc5 == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tv_title_rights;
      TextView tvTitleRights = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRights == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; rootView and container are passed as the
      // same object.
      return new FragmentPurchaseBinding((FrameLayout) rootView, barrier1, barrier2, btnBuy,
          container, binding_includeHead, ivBenefitCoin, ivBenefitExport, ivBenefitListening,
          ivBenefitUpdate, ivBenefitVoices, nsv, rvBenefits, rvProducts, tabPurchaseMethods,
          tvBenefitCoin, tvBenefitExport, tvBenefitListening, tvBenefitUpdate, tvBenefitVoices,
          tvDesc1, tvDesc2, tvDesc3, tvDesc4, tvDesc5, tvPolicy, tvTitleRights);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, so
    // the message ends in, for example, id/btn_buy.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an exception carrying that name rather than as a null field, so no
    // binding is ever returned with a view missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
