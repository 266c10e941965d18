/*
 * Gives typed access to the views of the dialog_clone_tips layout: three bullet views, three tip
 * texts, a description, a top image and a GradientTextView title. inflate builds the tree and
 * passes its root to bind, or bind can be called on a tree that is already inflated. bind looks up
 * nine child views in a fixed order and throws a NullPointerException naming the first absent one;
 * otherwise it builds the binding, so every public field is non-null.
 */
package com.melvaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.melvaria.android.R;
import com.melvaria.common.ui.view.GradientTextView;

import viewbinding.ItemBinding;

public final class DialogCloneTipsBinding implements ItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The bullets are plain Views; bind does no cast for them, so any view type with these ids is
   * accepted.
   */
  @NonNull
  public final View bullets0;

  @NonNull
  public final View bullets1;

  @NonNull
  public final View bullets2;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTip0;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  /**
   * Typed as GradientTextView, so the layout must declare that class, or a subclass of it, for
   * tv_title, or the cast in bind throws.
   */
  @NonNull
  public final GradientTextView tvTitle;

  /**
   * Private, so instances come only from bind once every lookup has returned a view.
   */
  private DialogCloneTipsBinding(@NonNull ConstraintLayout rootView, @NonNull View bullets0,
      @NonNull View bullets1, @NonNull View bullets2, @NonNull ImageView ivTop,
      @NonNull TextView tvDescription, @NonNull TextView tvTip0, @NonNull TextView tvTip1,
      @NonNull TextView tvTip2, @NonNull GradientTextView tvTitle) {
    this.rootView = rootView;
    this.bullets0 = bullets0;
    this.bullets1 = bullets1;
    this.bullets2 = bullets2;
    this.ivTop = ivTop;
    this.tvDescription = tvDescription;
    this.tvTip0 = tvTip0;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCloneTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCloneTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind always receives the layout root itself.
    View root = inflater.inflate(R.layout.dialog_clone_tips, parent, false);
    // Requesting attachment requires a non-null parent, because addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCloneTipsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view; for
    // example, if bullets_2 is absent, bullets_0 and bullets_1 were already found.
    missingId: {
      id = R.id.bullets_0;
      // Stored as the View that the lookup returns, with no cast, so only a null result can fail
      // here.
      View bullets0 = ViewBindings.findChildViewById(rootView, id);
      if (bullets0 == null) {
        break missingId;
      }

      id = R.id.bullets_1;
      View bullets1 = ViewBindings.findChildViewById(rootView, id);
      if (bullets1 == null) {
        break missingId;
      }

      id = R.id.bullets_2;
      View bullets2 = ViewBindings.findChildViewById(rootView, id);
      if (bullets2 == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_tip_0;
      TextView tvTip0 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTip0 == null) {
        break missingId;
      }

      id = R.id.tv_tip_1;
      TextView tvTip1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip_2;
      TextView tvTip2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // Throws ClassCastException if tv_title resolves to a plain TextView or any class that is
      // not a GradientTextView.
      GradientTextView tvTitle = (GradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires the dialog layout to have a ConstraintLayout root.
      return new DialogCloneTipsBinding((ConstraintLayout) rootView, bullets0, bullets1, bullets2,
          ivTop, tvDescription, tvTip0, tvTip1, tvTip2, tvTitle);
    }
    // Converts the failing id into its package:type/entry name, so the message identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
