/*
 * Binds the dialog_benefit_update layout, a ConstraintLayout holding one button, five image views
 * and five text views named for char, coin, arrow, title and two descriptions. inflate creates the
 * tree and passes it to bind, and bind also accepts a tree inflated by other means. The eleven
 * children are looked up one by one, and the object is built only after all of them are found, so
 * every public field is set and stays final for the life of the binding.
 */
package com.melvaria.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.melvaria.common.R;
import com.melvaria.common.ui.view.FakeBoldTextView;

import binding.ItemBinding;

public final class DialogBenefitUpdateBinding implements ItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivChar;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivDesc1;

  @NonNull
  public final ImageView ivDesc2;

  /**
   * tvChar, tvCoin and tvTitle are declared as FakeBoldTextView. The typed assignment in bind
   * checks the actual view, so a layout that gives one of these ids a different view class fails
   * there with ClassCastException, not with the missing-view message.
   */
  @NonNull
  public final FakeBoldTextView tvChar;

  @NonNull
  public final FakeBoldTextView tvCoin;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final FakeBoldTextView tvTitle;

  /**
   * Reachable only from bind, which has already checked that none of the eleven views is null.
   */
  private DialogBenefitUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnPositive, @NonNull ImageView ivArrow, @NonNull ImageView ivChar,
      @NonNull ImageView ivCoin, @NonNull ImageView ivDesc1, @NonNull ImageView ivDesc2,
      @NonNull FakeBoldTextView tvChar, @NonNull FakeBoldTextView tvCoin, @NonNull TextView tvDesc1,
      @NonNull TextView tvDesc2, @NonNull FakeBoldTextView tvTitle) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.ivArrow = ivArrow;
    this.ivChar = ivChar;
    this.ivCoin = ivCoin;
    this.ivDesc1 = ivDesc1;
    this.ivDesc2 = ivDesc2;
    this.tvChar = tvChar;
    this.tvCoin = tvCoin;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvTitle = tvTitle;
  }

  /**
   * Gives callers the root already typed as ConstraintLayout, for example to hand to a dialog as
   * its content view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBenefitUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout parameters are dropped rather than resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBenefitUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; parent only shapes layout parameters unless
    // attachToParent asks for the manual addView. That call needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_benefit_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBenefitUpdateBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in field order, and the first missing id decides the message even when several
      // ids are missing.
      id = R.id.btn_positive;
      TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_char;
      ImageView ivChar = ViewBindings.findChildViewById(rootView, id);
      if (ivChar == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_desc_1;
      ImageView ivDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDesc1 == null) {
        break missingId;
      }

      id = R.id.iv_desc_2;
      ImageView ivDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_char;
      FakeBoldTextView tvChar = ViewBindings.findChildViewById(rootView, id);
      if (tvChar == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      FakeBoldTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_desc_1;
      TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_desc_2;
      TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FakeBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a tree whose root is another type throws
      // ClassCastException here, after all lookups have passed.
      return new DialogBenefitUpdateBinding((ConstraintLayout) rootView, btnPositive, ivArrow,
          ivChar, ivCoin, ivDesc1, ivDesc2, tvChar, tvCoin, tvDesc1, tvDesc2, tvTitle);
    }
    // If iv_desc_1 and tv_coin are both absent, the search stops at iv_desc_1, the fifth lookup,
    // and only that name appears. getResourceName gives the package-qualified form
    // package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
