/*
 * Binds the bubble_tips layout, whose root is itself the only bound view, so bind does no child
 * lookups and needs only a null check and a cast.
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

public final class BubbleTipsBinding implements ItemBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Points to the same object as rootView, because bind passes the root view for both constructor
   * arguments.
   */
  @NonNull
  public final LinearLayoutCompat bubbleTip;

  private BubbleTipsBinding(@NonNull LinearLayoutCompat rootView,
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
  public static BubbleTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BubbleTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind always receives the layout root even when a parent is
    // given.
    View root = inflater.inflate(R.layout.bubble_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BubbleTipsBinding bind(@NonNull View rootView) {
    // Gives a NullPointerException with the message rootView before the casts run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a LinearLayoutCompat, or this cast throws ClassCastException.
    LinearLayoutCompat bubbleTip = (LinearLayoutCompat) rootView;
    return new BubbleTipsBinding((LinearLayoutCompat) rootView, bubbleTip);
  }
}
