/*
 * Binds the fragment_select_voice_second layout, whose top view is itself a SmartRefreshLayout, to
 * a list, an included empty layout and the refresh container. bind looks up the two children by id
 * and wraps the include in LayoutEmptyBinding. It takes the refresh container from the root
 * instead of searching for it, so rootView and srl reference the same object.
 */
package com.melvaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melvaria.android.R;
import com.melvaria.common.databinding.LayoutEmptyBinding;

import binding.ItemBinding;

public final class FragmentSelectVoiceSecondBinding implements ItemBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final LayoutEmptyBinding includeEmpty;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Always the same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  private FragmentSelectVoiceSecondBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull LayoutEmptyBinding includeEmpty, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.includeEmpty = includeEmpty;
    this.rvList = rvList;
    this.srl = srl;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectVoiceSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectVoiceSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the SmartRefreshLayout root it casts.
    View root = inflater.inflate(R.layout.fragment_select_voice_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectVoiceSecondBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A break skips to the throw below, with id holding the id that was not found.
    missingId: {
      id = R.id.include_empty;
      View includeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (includeEmpty == null) {
        break missingId;
      }
      // Bound only after the null check, so LayoutEmptyBinding.bind never receives null.
      LayoutEmptyBinding binding_includeEmpty = LayoutEmptyBinding.bind(includeEmpty);

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // findChildViewById only searches below rootView, so the root itself is taken by casting
      // rather than by lookup. It needs no null check, and a non-SmartRefreshLayout root throws
      // ClassCastException.
      SmartRefreshLayout srl = (SmartRefreshLayout) rootView;

      // rootView and srl receive the same reference.
      return new FragmentSelectVoiceSecondBinding((SmartRefreshLayout) rootView,
          binding_includeEmpty, rvList, srl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
