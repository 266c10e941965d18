/*
 * Binds item_clone_file, a CardView root holding delete and play images, a SwitchCompat and a name
 * text. bind looks up the four children by id in order and passes them to the private constructor.
 * The first absent id yields a NullPointerException carrying its resource name.
 */
package com.melvaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.melvaria.android.R;

import viewbinding.ItemBinding;

public final class ItemCloneFileBinding implements ItemBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPlay;

  /**
   * An AppCompat switch whose checked state is held by the view itself; this binding neither reads
   * nor sets it.
   */
  @NonNull
  public final SwitchCompat switchNoiseReduction;

  @NonNull
  public final TextView tvName;

  private ItemCloneFileBinding(@NonNull CardView rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivPlay, @NonNull SwitchCompat switchNoiseReduction,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivPlay = ivPlay;
    this.switchNoiseReduction = switchNoiseReduction;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloneFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloneFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the CardView root, and adds it to
    // parent afterwards only when asked. That step requires a non-null parent.
    View root = inflater.inflate(R.layout.item_clone_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloneFileBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    // Lookup order is iv_delete, iv_play, switch_noise_reduction, tv_name, so when several are
    // absent only the earliest in that list is reported.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.switch_noise_reduction;
      // A view with this id that is not a SwitchCompat throws ClassCastException here, before the
      // null check runs.
      SwitchCompat switchNoiseReduction = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchNoiseReduction == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The CardView cast of the root happens only after all four children are found.
      return new ItemCloneFileBinding((CardView) rootView, ivDelete, ivPlay, switchNoiseReduction,
          tvName);
    }
    // getResourceName converts the failing integer id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
