/*
 * Binds the item_my_voice layout: a ConstraintLayout root holding two ImageViews and three
 * TextViews. inflate creates the views and bind checks that each required id is present. bind
 * returns them together, or throws naming the first absent id.
 */
package com.melvaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.melvaria.android.R;

import binding.ItemBinding;

public final class ItemMyVoiceBinding implements ItemBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivEdit;

  public final ImageView ivIcon;

  /**
   * Typed as TextView even though its prefix suggests an image. The cast in bind follows this
   * declared type, not the name.
   */
  public final TextView ivLabel;

  public final TextView tvName;

  public final TextView tvSubName;

  private ItemMyVoiceBinding(ConstraintLayout rootView, ImageView ivEdit, ImageView ivIcon,
      TextView ivLabel, TextView tvName, TextView tvSubName) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.ivIcon = ivIcon;
    this.ivLabel = ivLabel;
    this.tvName = tvName;
    this.tvSubName = tvSubName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemMyVoiceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMyVoiceBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The returned view is the layout root because attachToRoot is false. It is attached by
    // addView only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_my_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMyVoiceBinding bind(View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // A missing view jumps past the constructor with id still set to its id. For example, if
    // iv_edit and iv_icon exist but iv_label does not, the message names id/iv_label.
    missingId: {
      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_label;
      TextView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sub_name;
      TextView tvSubName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only once all five children are found.
      return new ItemMyVoiceBinding((ConstraintLayout) rootView, ivEdit, ivIcon, ivLabel, tvName,
          tvSubName);
    }
    // Converts the failing id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
