/*
 * Gives typed access to the forgot-password dialog layout's button, text field and error text,
 * under a FrameLayout root. Both inflate overloads lead to bind, which looks up btn, et and
 * tv_error in that order. bind stops at the first one absent and throws with its resource name;
 * otherwise it stores all three with the root.
 */
package com.melvaria.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.melvaria.android.user.R;

import binding.ItemBinding;

public final class DialogForgotPwdBinding implements ItemBinding {
  private final FrameLayout rootView;

  public final Button btn;

  public final EditText et;

  public final TextView tvError;

  private DialogForgotPwdBinding(FrameLayout rootView, Button btn, EditText et, TextView tvError) {
    this.rootView = rootView;
    this.btn = btn;
    this.et = et;
    this.tvError = tvError;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root is neither attached nor given layout params from a parent.
   */
  public static DialogForgotPwdBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogForgotPwdBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_forgot_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogForgotPwdBinding bind(View rootView) {
    // id holds the view being looked up, so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btn;
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      return new DialogForgotPwdBinding((FrameLayout) rootView, btn, et, tvError);
    }
    // Reached only through a break, so id is the first missing view. For example, it is tv_error
    // when btn and et exist but tv_error does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
