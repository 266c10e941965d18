/*
 * Gives typed access to the views of the dialog_clone_select layout, which are two selectable
 * RelativeLayout blocks, their titles and tips, a close icon and a continue control. inflate
 * builds the tree from that layout and hands its root to bind, or bind can be called on a root
 * inflated elsewhere. bind resolves nine child views in a fixed order and either constructs the
 * binding with all of them or throws, naming the first id that is absent. The FrameLayout root
 * stays private and is exposed only through getRoot.
 */
package com.melvaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.melvaria.android.R;

import viewbinding.ItemBinding;

public final class DialogCloneSelectBinding implements ItemBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as TextView, so bind accepts any TextView or subclass with this id, and only TextView
   * methods are available through this field.
   */
  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final ImageView ivClose;

  /**
   * llV1 and llV2 are typed as RelativeLayout; a layout that uses another container for these ids
   * fails the cast in bind.
   */
  @NonNull
  public final RelativeLayout llV1;

  @NonNull
  public final RelativeLayout llV2;

  @NonNull
  public final TextView tvModel1Title;

  @NonNull
  public final TextView tvModel2Desc;

  @NonNull
  public final TextView tvModel2Title;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvV1Tips;

  /**
   * Private, so every instance has passed bind's checks and no field is null.
   */
  private DialogCloneSelectBinding(@NonNull FrameLayout rootView, @NonNull TextView btnContinue,
      @NonNull ImageView ivClose, @NonNull RelativeLayout llV1, @NonNull RelativeLayout llV2,
      @NonNull TextView tvModel1Title, @NonNull TextView tvModel2Desc,
      @NonNull TextView tvModel2Title, @NonNull TextView tvTitle, @NonNull TextView tvV1Tips) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ivClose = ivClose;
    this.llV1 = llV1;
    this.llV2 = llV2;
    this.tvModel1Title = tvModel1Title;
    this.tvModel2Desc = tvModel2Desc;
    this.tvModel2Title = tvModel2Title;
    this.tvTitle = tvTitle;
    this.tvV1Tips = tvV1Tips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCloneSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root has no layout params from a container until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCloneSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout root and not the parent is what bind receives.
    View root = inflater.inflate(R.layout.dialog_clone_select, parent, false);
    // A true attachToParent with a null parent fails here at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCloneSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id is stored before its lookup, so after a break id names the first missing view; the
    // lookup order decides which id is reported when several are absent.
    missingId: {
      id = R.id.btn_continue;
      // The cast to TextView fails with ClassCastException, not the NullPointerException below, if
      // the view exists but has an unrelated type.
      TextView btnContinue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_v1;
      RelativeLayout llV1 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llV1 == null) {
        break missingId;
      }

      id = R.id.ll_v2;
      RelativeLayout llV2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llV2 == null) {
        break missingId;
      }

      id = R.id.tv_model1_title;
      TextView tvModel1Title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvModel1Title == null) {
        break missingId;
      }

      id = R.id.tv_model2_desc;
      TextView tvModel2Desc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvModel2Desc == null) {
        break missingId;
      }

      id = R.id.tv_model2_title;
      TextView tvModel2Title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvModel2Title == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_v1_tips;
      TextView tvV1Tips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV1Tips == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the layout root must be a FrameLayout.
      return new DialogCloneSelectBinding((FrameLayout) rootView, btnContinue, ivClose, llV1, llV2,
          tvModel1Title, tvModel2Desc, tvModel2Title, tvTitle, tvV1Tips);
    }
    // getResourceName yields the package:type/entry name of the id, which makes the exception
    // message identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
