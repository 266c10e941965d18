/*
 * Binds the fragment_my_voice layout's three child views, a MaterialHeader, a RecyclerView and a
 * SmartRefreshLayout, to final fields on an object whose root is a ConstraintLayout. Both inflate
 * methods funnel into bind. bind looks the children up by id in order and either builds the
 * binding or throws, naming the first id it could not find.
 */
package com.melvaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melvaria.android.R;

import binding.ItemBinding;

public final class FragmentMyVoiceBinding implements ItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialHeader refreshHeader;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private FragmentMyVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialHeader refreshHeader, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.refreshHeader = refreshHeader;
    this.rvList = rvList;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies LayoutParams here. Attaching is done by hand, so the returned
    // root is the layout's own root.
    View root = inflater.inflate(R.layout.fragment_my_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyVoiceBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A break skips the constructor and reaches the throw, with id still holding the failed
    // lookup.
    missingId: {
      id = R.id.refresh_header;
      // The search covers every descendant of rootView, so refresh_header is found even when it
      // sits inside smart_refresh rather than directly under the root.
      MaterialHeader refreshHeader = (MaterialHeader) ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      // The root is cast, not looked up. A layout whose top view is not a ConstraintLayout fails
      // here with ClassCastException.
      return new FragmentMyVoiceBinding((ConstraintLayout) rootView, refreshHeader, rvList,
          smartRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, even if later ids are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
