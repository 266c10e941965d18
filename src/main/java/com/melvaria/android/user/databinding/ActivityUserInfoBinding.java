/*
 * Binds the user-info screen layout, whose root is a FrameLayout, to typed references for its two
 * child views, bg and container. inflate builds the tree from R.layout.activity_user_info and
 * passes the root to bind. bind requires both children and constructs the binding only when both
 * are found.
 */
package com.melvaria.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import com.melvaria.android.user.R;

import binding.ItemBinding;

public final class ActivityUserInfoBinding implements ItemBinding {
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so bind accepts whatever view class the layout uses under this id, and
   * callers get no widget-specific methods on it.
   */
  public final View bg;

  public final FrameLayout container;

  private ActivityUserInfoBinding(FrameLayout rootView, View bg, FrameLayout container) {
    this.rootView = rootView;
    this.bg = bg;
    this.container = container;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityUserInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityUserInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityUserInfoBinding bind(View rootView) {
    // id holds the view being looked up, so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // If bg is found but container is not, the exception names container. A root that is not a
      // FrameLayout fails at this cast.
      return new ActivityUserInfoBinding((FrameLayout) rootView, bg, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
