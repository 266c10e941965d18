/*
 * Holds typed references to the views of the activity_upload_clone_voice layout, so callers avoid
 * repeated id lookups and casts. An instance comes either from inflate, which builds the view tree
 * from that layout and passes its root to bind, or from calling bind directly on a tree that is
 * already inflated. bind looks up thirteen child views by id in a fixed order, casts each one to
 * its declared widget type and passes them with the root to the private constructor. As a result,
 * each public field is set once and is non-null for the life of the binding.
 */
package com.melvaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.melvaria.android.R;

import viewbinding.ItemBinding;

/**
 * getRoot is the only member here marked as an override of ItemBinding; every other member is
 * specific to this layout.
 */
public final class ActivityUploadIxneNexBinding implements ItemBinding {
  /**
   * Typed as ConstraintLayout because bind casts the given root to that class, so a layout whose
   * root is another type fails in bind with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnReupload;

  @NonNull
  public final Button btnStartClone;

  /**
   * groupClone and groupCloneFailed are ConstraintLayout Group helpers, which apply a visibility
   * change to every view they reference in the layout.
   */
  @NonNull
  public final Group groupClone;

  @NonNull
  public final Group groupCloneFailed;

  @NonNull
  public final Guideline guide60;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivReset;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivTop2;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvFailTip;

  @NonNull
  public final TextView tvTime;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityUploadIxneNexBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnReupload, @NonNull Button btnStartClone, @NonNull Group groupClone,
      @NonNull Group groupCloneFailed, @NonNull Guideline guide60, @NonNull ImageView ivBack,
      @NonNull ImageView ivPlay, @NonNull ImageView ivReset, @NonNull ImageView ivTop,
      @NonNull ImageView ivTop2, @NonNull ProgressBar progressBar, @NonNull TextView tvFailTip,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnReupload = btnReupload;
    this.btnStartClone = btnStartClone;
    this.groupClone = groupClone;
    this.groupCloneFailed = groupCloneFailed;
    this.guide60 = guide60;
    this.ivBack = ivBack;
    this.ivPlay = ivPlay;
    this.ivReset = ivReset;
    this.ivTop = ivTop;
    this.ivTop2 = ivTop2;
    this.progressBar = progressBar;
    this.tvFailTip = tvFailTip;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadIxneNexBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until someone
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadIxneNexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but always false for attaching, so the parent only supplies layout params
    // during inflation; attaching is done by hand below, so the view handed to bind is always the
    // layout root and never the parent.
    View root = inflater.inflate(R.layout.activity_upload_clone_voice, parent, false);
    // If attachToParent is true, the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException naming the first missing view instead of returning a partly
   * filled binding.
   */
  @NonNull
  public static ActivityUploadIxneNexBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id holding exactly the
    // view that was not found; the block can only be left normally through the return at its end.
    missingId: {
      id = R.id.btn_reupload;
      // If a view with this id exists but is not a Button, the cast throws ClassCastException here
      // rather than the NullPointerException below.
      Button btnReupload = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnReupload == null) {
        break missingId;
      }

      id = R.id.btn_start_clone;
      Button btnStartClone = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnStartClone == null) {
        break missingId;
      }

      id = R.id.group_clone;
      Group groupClone = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupClone == null) {
        break missingId;
      }

      id = R.id.group_clone_failed;
      Group groupCloneFailed = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupCloneFailed == null) {
        break missingId;
      }

      id = R.id.guide_60;
      Guideline guide60 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guide60 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_reset;
      ImageView ivReset = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivReset == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.iv_top_2;
      ImageView ivTop2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTop2 == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_fail_tip;
      TextView tvFailTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFailTip == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded.
      return new ActivityUploadIxneNexBinding((ConstraintLayout) rootView, btnReupload,
          btnStartClone, groupClone, groupCloneFailed, guide60, ivBack, ivPlay, ivReset, ivTop,
          ivTop2, progressBar, tvFailTip, tvTime);
    }
    // Converts the int id into its full resource name, in package:type/entry form ending in
    // :id/tv_time for a missing tv_time, so the message names the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
