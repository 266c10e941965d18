/*
 * Wraps a FrameLayout-rooted item layout with its image and text child views, either by inflating
 * the layout or by binding an existing view. Both inflate paths end in bind, which looks up each
 * required child by ID and throws if any is absent.
 */
package com.melvaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvaria.android.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemVoiceSecondClassBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView iv;

  public final TextView tv;

  private ItemVoiceSecondClassBinding(FrameLayout rootView, ImageView iv, TextView tv) {
    this.rootView = rootView;
    this.iv = iv;
    this.tv = tv;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemVoiceSecondClassBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemVoiceSecondClassBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached and added afterwards, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_voice_second_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemVoiceSecondClassBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the missing view's ID,
    // which is then used for the error message.
    missingId: {
      id = R.id.iv;
      ImageView iv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The cast assumes the given root is a FrameLayout.
      return new ItemVoiceSecondClassBinding((FrameLayout) rootView, iv, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
