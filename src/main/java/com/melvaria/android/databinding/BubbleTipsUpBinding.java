/*
 * Binds the bubble_tips_up layout, whose root is itself the only bound view, so bind does no child
 * lookups; only a null check and a cast are done.
 */
package com.melvaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.melvaria.android.R;

import viewbinding.ItemBinding;

public final class BubbleTipsUpBinding implements ItemBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same object as rootView; bind passes the root view for both constructor arguments.
   */
  @NonNull
  public final LinearLayoutCompat bubbleTip;

  private BubbleTipsUpBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat bubbleTip) {
    this.rootView = rootView;
    this.bubbleTip = bubbleTip;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BubbleTipsUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BubbleTipsUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so the root returned here, and not the parent, is what
    // gets bound.
    View root = inflater.inflate(R.layout.bubble_tips_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BubbleTipsUpBinding bind(@NonNull View rootView) {
    // A null argument fails here with message rootView rather than at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the layout root is a LinearLayoutCompat.
    LinearLayoutCompat bubbleTip = (LinearLayoutCompat) rootView;
    return new BubbleTipsUpBinding((LinearLayoutCompat) rootView, bubbleTip);
  }
}
