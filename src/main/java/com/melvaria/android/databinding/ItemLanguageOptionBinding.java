/*
 * Binds the item_language_option layout, a LinearLayout root with a flag ImageView and a
 * language-name TextView. inflate creates the tree and passes it to bind, which requires both
 * children and returns them in one immutable holder.
 */
package com.melvaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.melvaria.android.R;

import binding.ItemBinding;

public final class ItemLanguageOptionBinding implements ItemBinding {
  private final LinearLayout rootView;

  public final ImageView ivFlag;

  public final TextView tvLanguageName;

  private ItemLanguageOptionBinding(LinearLayout rootView, ImageView ivFlag,
      TextView tvLanguageName) {
    this.rootView = rootView;
    this.ivFlag = ivFlag;
    this.tvLanguageName = tvLanguageName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemLanguageOptionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemLanguageOptionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the LinearLayout root is what gets returned. Attaching is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_language_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemLanguageOptionBinding bind(View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Lookups run in declaration order. If both views are absent, only iv_flag is reported,
    // because the first break skips the rest.
    missingId: {
      id = R.id.iv_flag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.tv_language_name;
      TextView tvLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, only after both
      // children were found.
      return new ItemLanguageOptionBinding((LinearLayout) rootView, ivFlag, tvLanguageName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
