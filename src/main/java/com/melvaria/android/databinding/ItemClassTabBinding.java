/*
 * Binds the class tab item layout, whose only view is a TextView that is itself the root, so no
 * child lookup is needed and getRoot is the single accessor.
 */
package com.melvaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvaria.android.R;

import androidx.viewbinding.ViewBinding;

public final class ItemClassTabBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemClassTabBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to parent only on request, so the returned binding always wraps
    // the new TextView.
    View root = inflater.inflate(R.layout.item_class_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassTabBinding bind(@NonNull View rootView) {
    // With no children there is no missing-id path; this check is the only failure besides the
    // cast, and it names rootView in its message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is anything other than a TextView.
    return new ItemClassTabBinding((TextView) rootView);
  }
}
