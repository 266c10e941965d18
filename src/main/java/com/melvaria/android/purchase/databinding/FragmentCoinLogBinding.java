/*
 * Binds the coin log fragment layout. Its FrameLayout root holds a background view, a
 * ConstraintLayout container, back and settings icons, a RecyclerView, a SmartRefreshLayout and an
 * included empty-state layout. bind finds the seven children in order and throws on the first
 * missing one. The include is stored as its own LayoutEmptyBinding, so its inner views are reached
 * through includeEmpty.
 */
package com.melvaria.android.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melvaria.android.purchase.R;
import com.melvaria.common.databinding.LayoutEmptyBinding;

import viewbinding.ItemBinding;

public final class FragmentCoinLogBinding implements ItemBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Holds a nested binding, not a View; its root is the view found under include_empty.
   */
  @NonNull
  public final LayoutEmptyBinding includeEmpty;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  private FragmentCoinLogBinding(@NonNull FrameLayout rootView, @NonNull View bg,
      @NonNull ConstraintLayout container, @NonNull LayoutEmptyBinding includeEmpty,
      @NonNull ImageView ivBack, @NonNull ImageView ivSetting, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.bg = bg;
    this.container = container;
    this.includeEmpty = includeEmpty;
    this.ivBack = ivBack;
    this.ivSetting = ivSetting;
    this.rv = rv;
    this.srl = srl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoinLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoinLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_coin_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoinLogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.include_empty;
      // The include is first found as a plain View, so the null check below covers the include
      // itself before its contents are bound.
      View includeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (includeEmpty == null) {
        break missingId;
      }
      // This runs before iv_back and the later ids are checked, so LayoutEmptyBinding.bind is
      // called even if a later required view turns out to be missing.
      LayoutEmptyBinding binding_includeEmpty = LayoutEmptyBinding.bind(includeEmpty);

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srl;
      // srl must be a SmartRefreshLayout, or this cast throws ClassCastException.
      SmartRefreshLayout srl = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      // The root is cast to FrameLayout. Here container is a looked-up ConstraintLayout child, not
      // the root.
      return new FragmentCoinLogBinding((FrameLayout) rootView, bg, container,
          binding_includeEmpty, ivBack, ivSetting, rv, srl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the first absent id, for example one ending in
    // id/include_empty when the include is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
