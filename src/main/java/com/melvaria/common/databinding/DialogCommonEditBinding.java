/*
 * Binds the dialog_common_edit layout, a FrameLayout root holding a LoadingButton, a CardView
 * container, a ClearTextEditText, a close icon, and error and title text views. inflate creates
 * the tree and always passes it to bind, which finds the six children in a fixed order and builds
 * the binding only when all are present. After that the fields are final, so the binding holds on
 * to these exact view instances.
 */
package com.melvaria.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.melvaria.base.ui.LoadingButton;
import com.melvaria.common.R;
import com.melvaria.common.ui.view.ClearTextEditText;

import binding.ItemBinding;

public final class DialogCommonEditBinding implements ItemBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as LoadingButton from the base module, so a layout that gives btn a different view class
   * fails in bind with ClassCastException.
   */
  @NonNull
  public final LoadingButton btn;

  @NonNull
  public final CardView container;

  /**
   * Declared as ClearTextEditText, not plain EditText; the assignment in bind checks that class.
   */
  @NonNull
  public final ClearTextEditText et;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind builds instances, after all six lookups have returned non-null views.
   */
  private DialogCommonEditBinding(@NonNull FrameLayout rootView, @NonNull LoadingButton btn,
      @NonNull CardView container, @NonNull ClearTextEditText et, @NonNull ImageView ivClose,
      @NonNull TextView tvError, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btn = btn;
    this.container = container;
    this.et = et;
    this.ivClose = ivClose;
    this.tvError = tvError;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the FrameLayout root as the concrete type bind cast it to.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's XML layout parameters are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent, when present, only decides layout parameters.
    // Attaching happens in the addView below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_common_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonEditBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // btn is looked up first, so a layout missing both btn and tv_error reports btn.
      id = R.id.btn;
      LoadingButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.container;
      CardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.et;
      ClearTextEditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to FrameLayout assumes the dialog_common_edit root; another root type throws
      // ClassCastException here.
      return new DialogCommonEditBinding((FrameLayout) rootView, btn, container, et, ivClose,
          tvError, tvTitle);
    }
    // Names the failed id as package:id/name in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
