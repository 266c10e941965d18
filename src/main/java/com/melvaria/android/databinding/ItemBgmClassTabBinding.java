/*
 * Wraps the item_bgm_class_tab layout, whose root is itself a TextView with no bound children.
 * bind just checks the root for null and casts it, and getRoot hands back that TextView.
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

public final class ItemBgmClassTabBinding implements ItemBinding {
  @NonNull
  private final TextView rootView;

  private ItemBgmClassTabBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBgmClassTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBgmClassTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bgm_class_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBgmClassTabBinding bind(@NonNull View rootView) {
    // Casting null to TextView would succeed, so without this check a null root would be stored
    // and fail only later, in whoever uses getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TextView fails here with ClassCastException.
    return new ItemBgmClassTabBinding((TextView) rootView);
  }
}
