/*
 * Binds the views of the fragment_history_audio_sub layout to typed fields, so callers reach the
 * delete button, search box, selection controls, list and empty-state views without their own
 * lookups. An instance is only created by bind, which both inflate overloads call after inflating
 * the layout, so every field is non-null once construction succeeds. bind looks the views up in a
 * fixed order and throws on the first one it cannot find, naming its resource. getRoot returns the
 * LinearLayout at the top of the layout.
 */
package com.melvaria.history.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.melvaria.common.ui.view.SearchEditText;
import com.melvaria.history.R;

import binding.ItemBinding;

public final class FragmentHistoryAudioSubBinding implements ItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final SearchEditText etSearch;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ConstraintLayout layoutEmpty;

  @NonNull
  public final FrameLayout llSelect;

  @NonNull
  public final CheckBox rbSelect;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Private so that only bind, after every lookup has succeeded, can create an instance; it only
   * stores the references it is given.
   */
  private FragmentHistoryAudioSubBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnDelete, @NonNull SearchEditText etSearch, @NonNull ImageView ivEmpty,
      @NonNull ConstraintLayout layoutEmpty, @NonNull FrameLayout llSelect,
      @NonNull CheckBox rbSelect, @NonNull RecyclerView rvList, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.etSearch = etSearch;
    this.ivEmpty = ivEmpty;
    this.layoutEmpty = layoutEmpty;
    this.llSelect = llSelect;
    this.rbSelect = rbSelect;
    this.rvList = rvList;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryAudioSubBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root receives no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryAudioSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; parent is passed only so the root gets layout params
    // from it, and attaching, when asked, is done by addView below, which requires parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_history_audio_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryAudioSubBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return, so control reaches
    // the throw below with id still holding the view that was missing; for example, if et_search
    // is absent, btn_delete has already been found, id equals R.id.et_search, and only that view
    // is reported.
    missingId: {
      id = R.id.btn_delete;
      TextView btnDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.et_search;
      SearchEditText etSearch = (SearchEditText) ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      ConstraintLayout layoutEmpty = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.ll_select;
      FrameLayout llSelect = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.rb_select;
      CheckBox rbSelect = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (rbSelect == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentHistoryAudioSubBinding((LinearLayout) rootView, btnDelete, etSearch,
          ivEmpty, layoutEmpty, llSelect, rbSelect, rvList, tvEmpty);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message names
    // the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
