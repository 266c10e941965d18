/*
 * Binds the item_experience_clone layout, whose root is a FrameLayout, to twenty-four typed child
 * fields. Either inflate overload builds the tree and hands the root to bind. bind searches for
 * each id in a fixed order, stops at the first one it cannot find, and builds the binding only
 * when every lookup succeeds. The fields are final and assigned once in the private constructor,
 * so a binding never holds null views or changes them later. Several children are ConstraintLayout
 * Group helpers; changing a Group's visibility changes the views it references. Callers can toggle
 * whole sections through a Group instead of hiding single widgets.
 */
package com.melvaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import com.melvaria.android.R;

import binding.ItemBinding;

public final class ItemExperienceCloneBinding implements ItemBinding {
  private final FrameLayout rootView;

  /**
   * A plain View, so any widget type under border_hint is accepted without a cast failure.
   */
  public final View borderHint;

  public final TextView btnSuccess;

  public final LinearLayout btnTtsPlay;

  public final LinearLayout btnTtsSave;

  /**
   * Typed as TextView whatever its prefix suggests, so callers reach only the TextView API through
   * this field.
   */
  public final TextView etTts;

  /**
   * The four Group fields hold no children of their own. Setting their visibility acts on the
   * views whose ids they reference in the layout.
   */
  public final Group groupHint;

  public final Group groupProgress;

  public final Group groupSave;

  public final Group groupTts;

  public final ImageView ivCloneAvatar;

  public final ImageView ivPlay;

  public final ImageView ivProgress;

  public final ImageView ivSuccess;

  public final ImageView ivTtsSave;

  /**
   * A Space takes up layout room but draws nothing.
   */
  public final Space spaceBorder;

  public final TextView tvBtn;

  public final TextView tvCloneDesc;

  public final TextView tvCloneName;

  public final TextView tvHint;

  public final TextView tvPlay;

  public final TextView tvProgress;

  public final TextView tvSuccess;

  public final TextView tvTtsError;

  public final TextView tvTtsSave;

  /**
   * Many neighboring parameters share a type, such as the nine trailing TextViews. Swapping two of
   * them in the call from bind would still compile but would bind the wrong views, so the argument
   * order must match this list exactly.
   */
  private ItemExperienceCloneBinding(FrameLayout rootView, View borderHint, TextView btnSuccess,
      LinearLayout btnTtsPlay, LinearLayout btnTtsSave, TextView etTts, Group groupHint,
      Group groupProgress, Group groupSave, Group groupTts, ImageView ivCloneAvatar, ImageView ivPlay,
      ImageView ivProgress, ImageView ivSuccess, ImageView ivTtsSave, Space spaceBorder,
      TextView tvBtn, TextView tvCloneDesc, TextView tvCloneName, TextView tvHint, TextView tvPlay,
      TextView tvProgress, TextView tvSuccess, TextView tvTtsError, TextView tvTtsSave) {
    this.rootView = rootView;
    this.borderHint = borderHint;
    this.btnSuccess = btnSuccess;
    this.btnTtsPlay = btnTtsPlay;
    this.btnTtsSave = btnTtsSave;
    this.etTts = etTts;
    this.groupHint = groupHint;
    this.groupProgress = groupProgress;
    this.groupSave = groupSave;
    this.groupTts = groupTts;
    this.ivCloneAvatar = ivCloneAvatar;
    this.ivPlay = ivPlay;
    this.ivProgress = ivProgress;
    this.ivSuccess = ivSuccess;
    this.ivTtsSave = ivTtsSave;
    this.spaceBorder = spaceBorder;
    this.tvBtn = tvBtn;
    this.tvCloneDesc = tvCloneDesc;
    this.tvCloneName = tvCloneName;
    this.tvHint = tvHint;
    this.tvPlay = tvPlay;
    this.tvProgress = tvProgress;
    this.tvSuccess = tvSuccess;
    this.tvTtsError = tvTtsError;
    this.tvTtsSave = tvTtsSave;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemExperienceCloneBinding inflate(LayoutInflater inflater) {
    // A null parent leaves the root without layout params from a container and attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  public static ItemExperienceCloneBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the FrameLayout root and not
    // parent. It is added by hand afterwards, and parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_experience_clone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemExperienceCloneBinding bind(View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Each step assigns id before searching, so on a break id names exactly the view that was
    // absent. If every view up to group_save exists but group_tts does not, the exception reports
    // id/group_tts and the remaining fifteen lookups never run.
    missingId: {
      id = R.id.border_hint;
      // The generic result is cast to the declared local type at assignment. A view of the wrong
      // type throws ClassCastException here, not the missing-view exception.
      View borderHint = ViewBindings.findChildViewById(rootView, id);
      if (borderHint == null) {
        break missingId;
      }

      id = R.id.btn_success;
      TextView btnSuccess = ViewBindings.findChildViewById(rootView, id);
      if (btnSuccess == null) {
        break missingId;
      }

      id = R.id.btn_tts_play;
      LinearLayout btnTtsPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnTtsPlay == null) {
        break missingId;
      }

      id = R.id.btn_tts_save;
      LinearLayout btnTtsSave = ViewBindings.findChildViewById(rootView, id);
      if (btnTtsSave == null) {
        break missingId;
      }

      id = R.id.et_tts;
      TextView etTts = ViewBindings.findChildViewById(rootView, id);
      if (etTts == null) {
        break missingId;
      }

      id = R.id.group_hint;
      Group groupHint = ViewBindings.findChildViewById(rootView, id);
      if (groupHint == null) {
        break missingId;
      }

      id = R.id.group_progress;
      Group groupProgress = ViewBindings.findChildViewById(rootView, id);
      if (groupProgress == null) {
        break missingId;
      }

      id = R.id.group_save;
      Group groupSave = ViewBindings.findChildViewById(rootView, id);
      if (groupSave == null) {
        break missingId;
      }

      id = R.id.group_tts;
      Group groupTts = ViewBindings.findChildViewById(rootView, id);
      if (groupTts == null) {
        break missingId;
      }

      id = R.id.iv_clone_avatar;
      ImageView ivCloneAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCloneAvatar == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_progress;
      ImageView ivProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.iv_success;
      ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.iv_tts_save;
      ImageView ivTtsSave = ViewBindings.findChildViewById(rootView, id);
      if (ivTtsSave == null) {
        break missingId;
      }

      id = R.id.space_border;
      Space spaceBorder = ViewBindings.findChildViewById(rootView, id);
      if (spaceBorder == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_clone_desc;
      TextView tvCloneDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCloneDesc == null) {
        break missingId;
      }

      id = R.id.tv_clone_name;
      TextView tvCloneName = ViewBindings.findChildViewById(rootView, id);
      if (tvCloneName == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      id = R.id.tv_tts_error;
      TextView tvTtsError = ViewBindings.findChildViewById(rootView, id);
      if (tvTtsError == null) {
        break missingId;
      }

      id = R.id.tv_tts_save;
      TextView tvTtsSave = ViewBindings.findChildViewById(rootView, id);
      if (tvTtsSave == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all twenty-four lookups succeed.
      return new ItemExperienceCloneBinding((FrameLayout) rootView, borderHint, btnSuccess,
          btnTtsPlay, btnTtsSave, etTts, groupHint, groupProgress, groupSave, groupTts,
          ivCloneAvatar, ivPlay, ivProgress, ivSuccess, ivTtsSave, spaceBorder, tvBtn, tvCloneDesc,
          tvCloneName, tvHint, tvPlay, tvProgress, tvSuccess, tvTtsError, tvTtsSave);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so the message reads
    // like "…with ID: <package>:id/tv_tts_save".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
