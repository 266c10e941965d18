/*
 * Gives typed access to the views of the activity_voice_cloning layout, including a nested binding
 * for an included title bar. inflate builds the tree from that layout and passes its root to bind;
 * bind can also be called on a tree inflated elsewhere. bind resolves nine child views in a fixed
 * order, stops with an exception at the first one that is absent, and hands them all to the
 * private constructor, so every public field is non-null once an instance exists.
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
import com.melvaria.common.databinding.IncludeTitleBarBinding;

import viewbinding.ItemBinding;

public final class ActivityVoiceCloningBinding implements ItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnRecordAudio and btnUploadAudio are typed as ConstraintLayout, so the layout must use that
   * container class for both ids, or the cast in bind throws.
   */
  @NonNull
  public final ConstraintLayout btnRecordAudio;

  @NonNull
  public final ConstraintLayout btnUploadAudio;

  /**
   * Holds a nested binding rather than a View, so the title bar's own children are reached through
   * this object.
   */
  @NonNull
  public final IncludeTitleBarBinding includeHead;

  @NonNull
  public final ImageView ivRecordBtnBg;

  @NonNull
  public final ImageView ivUploadBtnBg;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Private, so every instance passes through bind and its null checks.
   */
  private ActivityVoiceCloningBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnRecordAudio, @NonNull ConstraintLayout btnUploadAudio,
      @NonNull IncludeTitleBarBinding includeHead, @NonNull ImageView ivRecordBtnBg,
      @NonNull ImageView ivUploadBtnBg, @NonNull TextView tvContent1, @NonNull TextView tvContent2,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.btnRecordAudio = btnRecordAudio;
    this.btnUploadAudio = btnUploadAudio;
    this.includeHead = includeHead;
    this.ivRecordBtnBg = ivRecordBtnBg;
    this.ivUploadBtnBg = ivUploadBtnBg;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceCloningBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no layout params from a container until it is added to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceCloningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params, and the view
    // passed to bind is the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_voice_cloning, parent, false);
    // A true attachToParent with a null parent fails at addView, so a parent is required whenever
    // attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceCloningBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before every lookup, so a break carries the id of the view that was not found to
    // the code after the block.
    missingId: {
      id = R.id.btn_record_audio;
      ConstraintLayout btnRecordAudio = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnRecordAudio == null) {
        break missingId;
      }

      id = R.id.btn_upload_audio;
      ConstraintLayout btnUploadAudio = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnUploadAudio == null) {
        break missingId;
      }

      id = R.id.include_head;
      // Found as a plain View with no cast, because only IncludeTitleBarBinding.bind works with
      // its contents.
      View includeHead = ViewBindings.findChildViewById(rootView, id);
      if (includeHead == null) {
        break missingId;
      }
      // Any exception thrown by IncludeTitleBarBinding.bind propagates from here, before the
      // remaining lookups run.
      IncludeTitleBarBinding binding_includeHead = IncludeTitleBarBinding.bind(includeHead);

      id = R.id.iv_record_btn_bg;
      ImageView ivRecordBtnBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRecordBtnBg == null) {
        break missingId;
      }

      id = R.id.iv_upload_btn_bg;
      ImageView ivUploadBtnBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUploadBtnBg == null) {
        break missingId;
      }

      id = R.id.tv_content_1;
      TextView tvContent1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content_2;
      TextView tvContent2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_title_1;
      TextView tvTitle1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      TextView tvTitle2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // The cast of the root requires the layout root to be a ConstraintLayout.
      return new ActivityVoiceCloningBinding((ConstraintLayout) rootView, btnRecordAudio,
          btnUploadAudio, binding_includeHead, ivRecordBtnBg, ivUploadBtnBg, tvContent1, tvContent2,
          tvTitle1, tvTitle2);
    }
    // getResourceName gives the package:type/entry form of the id, so the message names the
    // missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
