/*
 * Binds item_clone_example, a ConstraintLayout row with two parallel groups of views, one prefixed
 * ai_ and one prefixed original_. Each group has a FrameLayout area, play, pause and profile
 * images, and a name text, and a shared tv_desc sits beside them. inflate ends in bind, which
 * looks up all eleven children in a fixed order and passes them to the private constructor. A
 * missing id raises a NullPointerException naming it.
 */
package com.melvaria.android.databinding;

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

import com.melvaria.android.R;

import viewbinding.ItemBinding;

public final class ItemCloneExampleBinding implements ItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout aiArea;

  /**
   * Pause and play images are bound as separate views for each group, so choosing which one is
   * visible is left to the caller; this class sets no state on them.
   */
  @NonNull
  public final ImageView ivAiPause;

  @NonNull
  public final ImageView ivAiPlay;

  @NonNull
  public final ImageView ivAiProfile;

  @NonNull
  public final ImageView ivOriginalPause;

  @NonNull
  public final ImageView ivOriginalPlay;

  @NonNull
  public final ImageView ivOriginalProfile;

  @NonNull
  public final FrameLayout originalArea;

  @NonNull
  public final TextView tvAiName;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvOriginalName;

  /**
   * Parameter order must match the argument order in bind's return. Six arguments share the type
   * ImageView, so swapping two would compile and silently mix up the fields.
   */
  private ItemCloneExampleBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout aiArea,
      @NonNull ImageView ivAiPause, @NonNull ImageView ivAiPlay, @NonNull ImageView ivAiProfile,
      @NonNull ImageView ivOriginalPause, @NonNull ImageView ivOriginalPlay,
      @NonNull ImageView ivOriginalProfile, @NonNull FrameLayout originalArea,
      @NonNull TextView tvAiName, @NonNull TextView tvDesc, @NonNull TextView tvOriginalName) {
    this.rootView = rootView;
    this.aiArea = aiArea;
    this.ivAiPause = ivAiPause;
    this.ivAiPlay = ivAiPlay;
    this.ivAiProfile = ivAiProfile;
    this.ivOriginalPause = ivOriginalPause;
    this.ivOriginalPlay = ivOriginalPlay;
    this.ivOriginalProfile = ivOriginalProfile;
    this.originalArea = originalArea;
    this.tvAiName = tvAiName;
    this.tvDesc = tvDesc;
    this.tvOriginalName = tvOriginalName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloneExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloneExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_clone_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloneExampleBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    // Lookups go alphabetically by field name, from ai_area first to tv_original_name last, and
    // only the first absent id is reported. If iv_ai_play and tv_desc are both gone, the message
    // names iv_ai_play.
    missingId: {
      id = R.id.ai_area;
      // The cast precedes the null check, so a view with this id but a class other than
      // FrameLayout throws ClassCastException instead of the missing-view error.
      FrameLayout aiArea = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (aiArea == null) {
        break missingId;
      }

      id = R.id.iv_ai_pause;
      ImageView ivAiPause = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAiPause == null) {
        break missingId;
      }

      id = R.id.iv_ai_play;
      ImageView ivAiPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAiPlay == null) {
        break missingId;
      }

      id = R.id.iv_ai_profile;
      ImageView ivAiProfile = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAiProfile == null) {
        break missingId;
      }

      id = R.id.iv_original_pause;
      ImageView ivOriginalPause = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOriginalPause == null) {
        break missingId;
      }

      id = R.id.iv_original_play;
      ImageView ivOriginalPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOriginalPlay == null) {
        break missingId;
      }

      id = R.id.iv_original_profile;
      ImageView ivOriginalProfile = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOriginalProfile == null) {
        break missingId;
      }

      id = R.id.original_area;
      FrameLayout originalArea = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (originalArea == null) {
        break missingId;
      }

      id = R.id.tv_ai_name;
      TextView tvAiName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAiName == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_original_name;
      TextView tvOriginalName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalName == null) {
        break missingId;
      }

      // Reached only after all eleven views were found. The ConstraintLayout cast of the root
      // comes last, so a wrong root type is detected only after the children are checked.
      return new ItemCloneExampleBinding((ConstraintLayout) rootView, aiArea, ivAiPause, ivAiPlay,
          ivAiProfile, ivOriginalPause, ivOriginalPlay, ivOriginalProfile, originalArea, tvAiName,
          tvDesc, tvOriginalName);
    }
    // id holds the value from the lookup that broke out. Its resource name makes the message point
    // to the layout entry rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
