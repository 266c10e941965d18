/*
 * Wraps item_clone_file_error, whose root is a single TextView. bind exposes that same view twice,
 * through getRoot and through tvError.
 */
package com.melvaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvaria.android.R;

import viewbinding.ItemBinding;

public final class ItemCloneFileErrorBinding implements ItemBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same object as rootView, not to a child of it.
   */
  @NonNull
  public final TextView tvError;

  private ItemCloneFileErrorBinding(@NonNull TextView rootView, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloneFileErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloneFileErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_clone_file_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloneFileErrorBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so this check keeps a null root from being stored in both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is used as tvError, so text set through tvError and through getRoot() lands
    // on one view. A non-TextView root fails on this cast.
    TextView tvError = (TextView) rootView;

    return new ItemCloneFileErrorBinding((TextView) rootView, tvError);
  }
}
