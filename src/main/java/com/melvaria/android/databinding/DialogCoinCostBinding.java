/*
 * Gives typed access to the confirm button, reminder checkbox and cost text of the
 * dialog_coin_cost layout, whose root is a FrameLayout. inflate builds the tree and passes its
 * root to bind; bind resolves the three views in a fixed order and throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.melvaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBindings;

import com.melvaria.android.R;

import viewbinding.ItemBinding;

public final class DialogCoinCostBinding implements ItemBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * btnPositive and cbRemind are typed as AppCompat widgets, so the layout must supply
   * AppCompatButton and AppCompatCheckBox instances for these ids, or the casts in bind throw.
   */
  @NonNull
  public final AppCompatButton btnPositive;

  @NonNull
  public final AppCompatCheckBox cbRemind;

  @NonNull
  public final TextView tvCost;

  /**
   * Private, so every instance passes through bind and its null checks.
   */
  private DialogCoinCostBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnPositive, @NonNull AppCompatCheckBox cbRemind,
      @NonNull TextView tvCost) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.cbRemind = cbRemind;
    this.tvCost = tvCost;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoinCostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoinCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params, and the layout root is
    // what bind gets.
    View root = inflater.inflate(R.layout.dialog_coin_cost, parent, false);
    // A parent is required when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoinCostBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup first stores its id, so a break leaves id pointing at the missing view; for
    // example, if tv_cost is missing, id holds tv_cost after both earlier views were found.
    missingId: {
      id = R.id.btn_positive;
      AppCompatButton btnPositive = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.cb_remind;
      // If cb_remind resolves to a plain CheckBox that is not an AppCompatCheckBox, this cast
      // throws ClassCastException.
      AppCompatCheckBox cbRemind = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbRemind == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      TextView tvCost = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root must be a FrameLayout for this
      // cast.
      return new DialogCoinCostBinding((FrameLayout) rootView, btnPositive, cbRemind, tvCost);
    }
    // The package:type/entry resource name makes the exception message name the missing view
    // instead of an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
