/*
 * Binds the reset-password screen's layout to typed references, so callers can reach its views
 * without repeated lookups. Either inflate overload builds the view tree from
 * R.layout.activity_reset_password and hands its root to bind. bind finds each of twenty required
 * views under that root and, only if every one is present, passes them with the root to the
 * private constructor. A binding is therefore either complete or never made, because a single
 * absent view ends bind with an exception naming it. The fields are final and set once, so a
 * binding keeps pointing at the views of the tree it was built from.
 */
package com.melvaria.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.melvaria.android.user.R;
import com.melvaria.android.user.view.MailBoxEditText;
import com.melvaria.android.user.view.PwdEditText;

import binding.ItemBinding;

public final class ActivityResetPasswordBinding implements ItemBinding {
  /**
   * Root of the inflated tree, exposed through getRoot. bind casts the view it is given to
   * ScrollView, so a layout whose root has another type fails at that cast with a
   * ClassCastException.
   */
  private final ScrollView rootView;

  /**
   * The Barrier and the two Guidelines are ConstraintLayout helpers rather than visible widgets.
   * They are held here only because they carry ids, and bind requires them like any other view.
   */
  public final Barrier barrierAccountBottom;

  public final Guideline boundaryLeft;

  public final Guideline boundaryRight;

  public final Button btnSubmit;

  public final MailBoxEditText edtAccount;

  public final PwdEditText edtConfirmPwd;

  public final PwdEditText edtPwd;

  public final AppCompatEditText edtVerifyCode;

  public final ImageView ivBack;

  public final ImageView ivBg;

  public final LinearLayoutCompat llVerificationCode;

  public final TextView tvBackToLogin;

  public final TextView tvConfirmPwdTip;

  public final TextView tvEmailTip;

  public final TextView tvFixedAccount;

  public final TextView tvFixedAccountHead;

  public final TextView tvPageName;

  public final TextView tvPwdTip;

  public final TextView tvSendVerificationCode;

  public final TextView tvVerifyCodeTip;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor only stores them.
   */
  private ActivityResetPasswordBinding(ScrollView rootView, Barrier barrierAccountBottom,
      Guideline boundaryLeft, Guideline boundaryRight, Button btnSubmit, MailBoxEditText edtAccount,
      PwdEditText edtConfirmPwd, PwdEditText edtPwd, AppCompatEditText edtVerifyCode,
      ImageView ivBack, ImageView ivBg, LinearLayoutCompat llVerificationCode,
      TextView tvBackToLogin, TextView tvConfirmPwdTip, TextView tvEmailTip, TextView tvFixedAccount,
      TextView tvFixedAccountHead, TextView tvPageName, TextView tvPwdTip,
      TextView tvSendVerificationCode, TextView tvVerifyCodeTip) {
    this.rootView = rootView;
    this.barrierAccountBottom = barrierAccountBottom;
    this.boundaryLeft = boundaryLeft;
    this.boundaryRight = boundaryRight;
    this.btnSubmit = btnSubmit;
    this.edtAccount = edtAccount;
    this.edtConfirmPwd = edtConfirmPwd;
    this.edtPwd = edtPwd;
    this.edtVerifyCode = edtVerifyCode;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.llVerificationCode = llVerificationCode;
    this.tvBackToLogin = tvBackToLogin;
    this.tvConfirmPwdTip = tvConfirmPwdTip;
    this.tvEmailTip = tvEmailTip;
    this.tvFixedAccount = tvFixedAccount;
    this.tvFixedAccountHead = tvFixedAccountHead;
    this.tvPageName = tvPageName;
    this.tvPwdTip = tvPwdTip;
    this.tvSendVerificationCode = tvSendVerificationCode;
    this.tvVerifyCodeTip = tvVerifyCodeTip;
  }

  /**
   * Returns the root view that bind received, with no lookup.
   */
  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller decides where the root goes.
   */
  public static ActivityResetPasswordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false and adds the root itself afterwards. This way bind
   * gets the layout's own root rather than the parent, which LayoutInflater returns when asked to
   * attach. parent is still passed so the root's layout params are built for it. When
   * attachToParent is true, parent must be non-null or addView throws.
   */
  public static ActivityResetPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each miss breaks out of the labelled block with id left set to the absent view. The code after
   * the block is reachable only through such a break, since the block ends with a return.
   */
  public static ActivityResetPasswordBinding bind(View rootView) {
    // id holds the view being looked up, so a missing view can be named in the error.
    int id;
    missingId: {
      // The lookup order is fixed, so when several views are absent only the first in this order
      // is reported. For example, with both btn_submit and edt_pwd missing, the message names
      // btn_submit.
      id = R.id.barrier_account_bottom;
      Barrier barrierAccountBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierAccountBottom == null) {
        break missingId;
      }

      id = R.id.boundary_left;
      Guideline boundaryLeft = ViewBindings.findChildViewById(rootView, id);
      if (boundaryLeft == null) {
        break missingId;
      }

      id = R.id.boundary_right;
      Guideline boundaryRight = ViewBindings.findChildViewById(rootView, id);
      if (boundaryRight == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt_account;
      MailBoxEditText edtAccount = ViewBindings.findChildViewById(rootView, id);
      if (edtAccount == null) {
        break missingId;
      }

      id = R.id.edt_confirm_pwd;
      PwdEditText edtConfirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (edtConfirmPwd == null) {
        break missingId;
      }

      id = R.id.edt_pwd;
      PwdEditText edtPwd = ViewBindings.findChildViewById(rootView, id);
      if (edtPwd == null) {
        break missingId;
      }

      id = R.id.edt_verify_code;
      AppCompatEditText edtVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (edtVerifyCode == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ll_verification_code;
      LinearLayoutCompat llVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (llVerificationCode == null) {
        break missingId;
      }

      id = R.id.tv_back_to_login;
      TextView tvBackToLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvBackToLogin == null) {
        break missingId;
      }

      id = R.id.tv_confirm_pwd_tip;
      TextView tvConfirmPwdTip = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPwdTip == null) {
        break missingId;
      }

      id = R.id.tv_email_tip;
      TextView tvEmailTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTip == null) {
        break missingId;
      }

      id = R.id.tv_fixed_account;
      TextView tvFixedAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvFixedAccount == null) {
        break missingId;
      }

      id = R.id.tv_fixed_account_head;
      TextView tvFixedAccountHead = ViewBindings.findChildViewById(rootView, id);
      if (tvFixedAccountHead == null) {
        break missingId;
      }

      id = R.id.tv_page_name;
      TextView tvPageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPageName == null) {
        break missingId;
      }

      id = R.id.tv_pwd_tip;
      TextView tvPwdTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdTip == null) {
        break missingId;
      }

      id = R.id.tv_send_verification_code;
      TextView tvSendVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendVerificationCode == null) {
        break missingId;
      }

      id = R.id.tv_verify_code_tip;
      TextView tvVerifyCodeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyCodeTip == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast assumes the layout's root is a
      // ScrollView.
      return new ActivityResetPasswordBinding((ScrollView) rootView, barrierAccountBottom,
          boundaryLeft, boundaryRight, btnSubmit, edtAccount, edtConfirmPwd, edtPwd, edtVerifyCode,
          ivBack, ivBg, llVerificationCode, tvBackToLogin, tvConfirmPwdTip, tvEmailTip,
          tvFixedAccount, tvFixedAccountHead, tvPageName, tvPwdTip, tvSendVerificationCode,
          tvVerifyCodeTip);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, for
    // example one ending in id/tv_pwd_tip when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
