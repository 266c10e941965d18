/*
 * Binds the twelve child views of the fragment_select_voice layout, under a ConstraintLayout root,
 * to typed final fields. Both inflate methods inflate the layout without attaching, optionally add
 * it to a parent, and hand the root to bind. bind can also be called on a root inflated elsewhere.
 * Each lookup runs in a fixed order and is followed by a null check that exits to a single throw
 * naming the missing id. An instance therefore exists only when every view was found and cast.
 */
package com.melvaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.melvaria.android.R;
import com.melvaria.common.ui.view.SearchEditText;

import binding.ItemBinding;

public final class FragmentSelectVoiceBinding implements ItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView, so the view under btn_search may be a TextView or any subclass of it,
   * such as Button.
   */
  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final SearchEditText etSearch;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as LinearLayout, and bind casts the view with id iv_filter to LinearLayout. Changing
   * that element's type in the layout needs a matching change here.
   */
  @NonNull
  public final LinearLayout ivFilter;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llClass2;

  /**
   * MotionLayout extends ConstraintLayout. bind casts to MotionLayout, so a plain ConstraintLayout
   * under motion_title would fail the cast.
   */
  @NonNull
  public final MotionLayout motionTitle;

  @NonNull
  public final RecyclerView rvClass1;

  @NonNull
  public final RecyclerView rvClass2;

  @NonNull
  public final TextView tvFilterLanguage;

  /**
   * Kept as a plain View, so any view type under view_separator binds without a cast.
   */
  @NonNull
  public final View viewSeparator;

  /**
   * ViewPager2 from androidx; a framework ViewPager under this id would fail the cast in bind.
   */
  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private, so bind is the only way to get an instance. It just stores each reference.
   */
  private FragmentSelectVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSearch, @NonNull SearchEditText etSearch, @NonNull ImageView ivBack,
      @NonNull LinearLayout ivFilter, @NonNull ImageView ivSearch, @NonNull LinearLayout llClass2,
      @NonNull MotionLayout motionTitle, @NonNull RecyclerView rvClass1,
      @NonNull RecyclerView rvClass2, @NonNull TextView tvFilterLanguage,
      @NonNull View viewSeparator, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivFilter = ivFilter;
    this.ivSearch = ivSearch;
    this.llClass2 = llClass2;
    this.motionTitle = motionTitle;
    this.rvClass1 = rvClass1;
    this.rvClass2 = rvClass2;
    this.tvFilterLanguage = tvFilterLanguage;
    this.viewSeparator = viewSeparator;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the layout root. An attach through the inflater
    // would return the parent instead and break the cast in bind.
    View root = inflater.inflate(R.layout.fragment_select_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectVoiceBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Leaving this block by break is the only way to reach the throw; full success returns from
    // inside it.
    missingId: {
      id = R.id.btn_search;
      TextView btnSearch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      SearchEditText etSearch = (SearchEditText) ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      LinearLayout ivFilter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_class2;
      LinearLayout llClass2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llClass2 == null) {
        break missingId;
      }

      id = R.id.motion_title;
      MotionLayout motionTitle = (MotionLayout) ViewBindings.findChildViewById(rootView, id);
      if (motionTitle == null) {
        break missingId;
      }

      id = R.id.rv_class1;
      RecyclerView rvClass1 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvClass1 == null) {
        break missingId;
      }

      id = R.id.rv_class2;
      RecyclerView rvClass2 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvClass2 == null) {
        break missingId;
      }

      id = R.id.tv_filter_language;
      TextView tvFilterLanguage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFilterLanguage == null) {
        break missingId;
      }

      id = R.id.view_separator;
      // There is no cast here, so this step can fail only when view_separator is missing.
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, after every child was found; a different root
      // type throws ClassCastException.
      return new FragmentSelectVoiceBinding((ConstraintLayout) rootView, btnSearch, etSearch,
          ivBack, ivFilter, ivSearch, llClass2, motionTitle, rvClass1, rvClass2, tvFilterLanguage,
          viewSeparator, viewpager);
    }
    // The message carries the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
