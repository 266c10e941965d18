/*
 * Gives typed access to the change-password dialog's views, all under a FrameLayout root. These
 * are three PwdEditText fields for the old, new and confirmed password, an error TextView for
 * each, a close icon, a title and a submit button. inflate builds the tree from
 * R.layout.dialog_fragment_change_pwd, and bind checks nine ids one by one. The binding exists
 * only if none is missing, so holders of it can use every field without null checks.
 */
package com.melvaria.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import com.melvaria.android.user.R;
import com.melvaria.android.user.view.PwdEditText;

import binding.ItemBinding;

public final class DialogFragmentChangePwdBinding implements ItemBinding {
  private final FrameLayout rootView;

  public final AppCompatButton btn;

  public final PwdEditText etConfirmPwd;

  /**
   * The three password fields share one type, so swapping them in code still compiles. Only the
   * field names, which follow the ids et_new_pwd, et_old_pwd and et_confirm_pwd, tell them apart.
   */
  public final PwdEditText etNewPwd;

  public final PwdEditText etOldPwd;

  public final ImageView ivClose;

  public final TextView tvErrorConfirmPwd;

  public final TextView tvErrorNewPwd;

  public final TextView tvErrorOldPwd;

  public final TextView tvTitle;

  /**
   * The parameters are in the same alphabetical order as the lookups in bind. Several share a
   * type, so any reordering here must be matched at the call in bind, or fields would point at the
   * wrong views with no compile error.
   */
  private DialogFragmentChangePwdBinding(FrameLayout rootView, AppCompatButton btn,
      PwdEditText etConfirmPwd, PwdEditText etNewPwd, PwdEditText etOldPwd, ImageView ivClose,
      TextView tvErrorConfirmPwd, TextView tvErrorNewPwd, TextView tvErrorOldPwd,
      TextView tvTitle) {
    this.rootView = rootView;
    this.btn = btn;
    this.etConfirmPwd = etConfirmPwd;
    this.etNewPwd = etNewPwd;
    this.etOldPwd = etOldPwd;
    this.ivClose = ivClose;
    this.tvErrorConfirmPwd = tvErrorConfirmPwd;
    this.tvErrorNewPwd = tvErrorNewPwd;
    this.tvErrorOldPwd = tvErrorOldPwd;
    this.tvTitle = tvTitle;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogFragmentChangePwdBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root to parent only when attachToParent is true. This keeps the
   * value given to bind as the dialog's own root, since LayoutInflater returns the parent when
   * asked to attach.
   */
  public static DialogFragmentChangePwdBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_change_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogFragmentChangePwdBinding bind(View rootView) {
    // id holds the view being looked up, so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btn;
      AppCompatButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.et_confirm_pwd;
      PwdEditText etConfirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPwd == null) {
        break missingId;
      }

      id = R.id.et_new_pwd;
      PwdEditText etNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (etNewPwd == null) {
        break missingId;
      }

      id = R.id.et_old_pwd;
      PwdEditText etOldPwd = ViewBindings.findChildViewById(rootView, id);
      if (etOldPwd == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_error_confirm_pwd;
      TextView tvErrorConfirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorConfirmPwd == null) {
        break missingId;
      }

      id = R.id.tv_error_new_pwd;
      TextView tvErrorNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorNewPwd == null) {
        break missingId;
      }

      id = R.id.tv_error_old_pwd;
      TextView tvErrorOldPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorOldPwd == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All nine lookups succeeded. The arguments follow the constructor's order, and the cast
      // requires a FrameLayout root.
      return new DialogFragmentChangePwdBinding((FrameLayout) rootView, btn, etConfirmPwd, etNewPwd,
          etOldPwd, ivClose, tvErrorConfirmPwd, tvErrorNewPwd, tvErrorOldPwd, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
