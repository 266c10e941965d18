/*
 * Binds the dialog_common2 layout, a FrameLayout root holding two AppCompatButton buttons, a
 * sub-negative text view, a close icon, a ConstraintLayout container, a top Space, and content and
 * title text views. inflate produces the tree and ends in bind, the single place where the eight
 * children are resolved and the instance is built. Because the constructor is private and bind
 * checks every child, each public field is non-null for as long as the binding is kept.
 */
package com.melvaria.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.melvaria.common.R;

import binding.ItemBinding;

public final class DialogCommon2Binding implements ItemBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnNegative;

  @NonNull
  public final AppCompatButton btnPositive;

  /**
   * A plain TextView, unlike the two AppCompatButton fields. It is the one child this binding
   * requires beyond the ids DialogCommonBinding looks up.
   */
  @NonNull
  public final TextView btnSubNegative;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout llContainer;

  /**
   * A Space draws nothing and only takes up room, but it is still a required child, so the layout
   * must keep the space_top id.
   */
  @NonNull
  public final Space spaceTop;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after all eight lookups have succeeded.
   */
  private DialogCommon2Binding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnNegative, @NonNull AppCompatButton btnPositive,
      @NonNull TextView btnSubNegative, @NonNull ImageView ivClose,
      @NonNull ConstraintLayout llContainer, @NonNull Space spaceTop, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.btnSubNegative = btnSubNegative;
    this.ivClose = ivClose;
    this.llContainer = llContainer;
    this.spaceTop = spaceTop;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  /**
   * Exposes the root as a FrameLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommon2Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers that attach the view themselves; no parent means the root's
    // layout_* attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommon2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, when given, supplies layout parameters, and the addView
    // below attaches only on request. attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.dialog_common2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommon2Binding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_negative;
      AppCompatButton btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      AppCompatButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      // btn_sub_negative is looked up third, so if it is missing while btn_negative and
      // btn_positive exist, the message names btn_sub_negative.
      id = R.id.btn_sub_negative;
      TextView btnSubNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnSubNegative == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_container;
      ConstraintLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.space_top;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be the layout's FrameLayout; a different view type passed to bind throws
      // ClassCastException at this cast.
      return new DialogCommon2Binding((FrameLayout) rootView, btnNegative, btnPositive,
          btnSubNegative, ivClose, llContainer, spaceTop, tvContent, tvTitle);
    }
    // Turns the failed id into a package-qualified name such as package:id/space_top, which makes
    // the NullPointerException message point at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
