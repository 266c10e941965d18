/*
 * Holds typed references to the purchase activity layout's views. inflate turns the layout
 * resource into a view tree and passes it to bind, which finds the one required child, the
 * background view. The root FrameLayout also serves as the container field, so getRoot and
 * container return the same object.
 */
package com.melvaria.android.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.melvaria.android.purchase.R;

import viewbinding.ItemBinding;

public final class ActivityPurchaseBinding implements ItemBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final FrameLayout container;

  private ActivityPurchaseBinding(@NonNull FrameLayout rootView, @NonNull View bg,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.bg = bg;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params, while attaching happens only
    // through the addView below, and only when asked.
    View root = inflater.inflate(R.layout.activity_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      // container is the root itself cast to FrameLayout, not a looked-up child, so a root of
      // another type throws ClassCastException here.
      FrameLayout container = (FrameLayout) rootView;

      return new ActivityPurchaseBinding((FrameLayout) rootView, bg, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
