/*
 * Binds the voice cloning fragment layout, whose root is a ScrollView, to eleven typed child
 * references: two ConstraintLayout containers, three image views and six text views. inflate loads
 * the layout and passes its root to bind, which checks each child in the order the fields are
 * declared and stops at the first that is absent. The constructor is private, so every instance
 * has passed those checks and each of its fields is non-null.
 */
package com.melvaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.melvaria.android.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentVoiceCloningBinding implements ViewBinding {
  /**
   * Typed as ScrollView to match the cast in bind, so getRoot hands callers that type without a
   * further cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as ConstraintLayout, not a button class, so the layout must declare btn_record_audio
   * with that class or the cast in bind fails; the same holds for btnUploadAudio.
   */
  @NonNull
  public final ConstraintLayout btnRecordAudio;

  @NonNull
  public final ConstraintLayout btnUploadAudio;

  @NonNull
  public final ImageView ivRecordBtnBg;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivUploadBtnBg;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvGuideDesc;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Called only from bind once all eleven lookups have returned a view.
   */
  private FragmentVoiceCloningBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout btnRecordAudio, @NonNull ConstraintLayout btnUploadAudio,
      @NonNull ImageView ivRecordBtnBg, @NonNull ImageView ivTop, @NonNull ImageView ivUploadBtnBg,
      @NonNull TextView tvContent1, @NonNull TextView tvContent2, @NonNull TextView tvGuide,
      @NonNull TextView tvGuideDesc, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.btnRecordAudio = btnRecordAudio;
    this.btnUploadAudio = btnUploadAudio;
    this.ivRecordBtnBg = ivRecordBtnBg;
    this.ivTop = ivTop;
    this.ivUploadBtnBg = ivUploadBtnBg;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvGuide = tvGuide;
    this.tvGuideDesc = tvGuideDesc;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience overload: no parent and no attachment, so the root has no parent-derived layout
   * params.
   */
  @NonNull
  public static FragmentVoiceCloningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceCloningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; passing parent only supplies layout params, and the manual addView below
    // runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_voice_cloning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceCloningBinding bind(@NonNull View rootView) {
    // Left unassigned until the first step; each step sets it before its lookup, so it names the
    // current view whenever the block is left early.
    int id;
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

      // Lookups run in field declaration order, so if several views are missing only the earliest
      // in this sequence is reported, for example iv_record_btn_bg ahead of iv_top.
      id = R.id.iv_record_btn_bg;
      ImageView ivRecordBtnBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRecordBtnBg == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.iv_upload_btn_bg;
      ImageView ivUploadBtnBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUploadBtnBg == null) {
        break missingId;
      }

      // Each cast assumes the layout declares the view with exactly this class or a subclass; a
      // mismatch throws ClassCastException rather than the missing-view exception.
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

      id = R.id.tv_guide;
      TextView tvGuide = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tv_guide_desc;
      TextView tvGuideDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGuideDesc == null) {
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

      // All eleven lookups passed; the root cast requires the layout's top element to be a
      // ScrollView.
      return new FragmentVoiceCloningBinding((ScrollView) rootView, btnRecordAudio, btnUploadAudio,
          ivRecordBtnBg, ivTop, ivUploadBtnBg, tvContent1, tvContent2, tvGuide, tvGuideDesc,
          tvTitle1, tvTitle2);
    }
    // Example: a layout lacking both tv_guide_desc and tv_title_2 reaches here with id equal to
    // R.id.tv_guide_desc, since that one is checked first, and the message names only it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
