/*
 * Binds the main config item layout: a ConstraintLayout root containing one ImageView and one
 * FakeBoldTextView, exposed as iv and tv. inflate hands the new tree to bind, which requires both
 * children and throws a NullPointerException naming whichever is absent first.
 */
package com.melvaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.melvaria.android.R;
import com.melvaria.common.ui.view.FakeBoldTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemMainConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final FakeBoldTextView tv;

  /**
   * Private, so every instance comes from bind with both children found.
   */
  private ItemMainConfigBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull FakeBoldTextView tv) {
    this.rootView = rootView;
    this.iv = iv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so layout params come from parent without attaching; attachment follows
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_main_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainConfigBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv is checked before tv, so when both are missing the error names iv.
      id = R.id.iv;
      ImageView iv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv;
      // The layout must declare tv as a FakeBoldTextView; another class throws ClassCastException.
      FakeBoldTextView tv = (FakeBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new ItemMainConfigBinding((ConstraintLayout) rootView, iv, tv);
    }
    // The resource name, not the raw integer, goes into the message, so it reads with a suffix
    // such as id/tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
