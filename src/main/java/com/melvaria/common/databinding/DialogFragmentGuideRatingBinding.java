/*
 * Binds the dialog_fragment_guide_rating layout, a FrameLayout root holding negative, neutral and
 * positive buttons, a close icon, a logo, a ConstraintLayout container and a title. inflate builds
 * the tree and hands it to bind, and bind also works on a tree inflated by other means. bind
 * checks all seven children one after another, so a finished binding always has every field set,
 * and none of the fields can be reassigned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.melvaria.common.R;
import com.melvaria.common.ui.view.FakeBoldTextView;

import binding.ItemBinding;

public final class DialogFragmentGuideRatingBinding implements ItemBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * btnNegative and btnPositive are FakeBoldTextView while btnNeutral is a plain TextView; the
   * typed assignments in bind check these classes, so the XML must use matching view types.
   */
  @NonNull
  public final FakeBoldTextView btnNegative;

  @NonNull
  public final TextView btnNeutral;

  @NonNull
  public final FakeBoldTextView btnPositive;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ConstraintLayout llContainer;

  @NonNull
  public final FakeBoldTextView tvTitle;

  /**
   * Private, so bind is the only path to an instance, and it runs only after every lookup has
   * succeeded.
   */
  private DialogFragmentGuideRatingBinding(@NonNull FrameLayout rootView,
      @NonNull FakeBoldTextView btnNegative, @NonNull TextView btnNeutral,
      @NonNull FakeBoldTextView btnPositive, @NonNull ImageView ivClose, @NonNull ImageView ivLogo,
      @NonNull ConstraintLayout llContainer, @NonNull FakeBoldTextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnNeutral = btnNeutral;
    this.btnPositive = btnPositive;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.llContainer = llContainer;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root already typed as FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentGuideRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the XML root's layout_* attributes are discarded.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentGuideRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is kept from attaching so that parent only shapes layout parameters. The manual
    // addView runs when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_guide_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentGuideRatingBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_negative;
      FakeBoldTextView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      // btn_neutral is checked second; with it missing, the message names btn_neutral even if
      // later ids such as iv_logo are also missing.
      id = R.id.btn_neutral;
      TextView btnNeutral = ViewBindings.findChildViewById(rootView, id);
      if (btnNeutral == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      FakeBoldTextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_container;
      ConstraintLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FakeBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts to FrameLayout; a root of any other type throws ClassCastException.
      return new DialogFragmentGuideRatingBinding((FrameLayout) rootView, btnNegative, btnNeutral,
          btnPositive, ivClose, ivLogo, llContainer, tvTitle);
    }
    // Turns the last attempted id into its qualified resource name, for example
    // package:id/tv_title when only the title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
