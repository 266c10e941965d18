/*
 * Gives typed access to the welcome dialog layout, all under a FrameLayout root. It holds two
 * AppCompatButtons, a ConstraintLayout named content, a sign-in text and a plain view_empty view.
 * inflate turns R.layout.dialog_fragment_welcome into a view tree and passes its root to bind.
 * bind needs all five ids present before it builds the binding; otherwise it throws naming the
 * first missing id.
 */
package com.melvaria.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.melvaria.android.user.R;

import binding.ItemBinding;

public final class DialogFragmentWelcomeBinding implements ItemBinding {
  private final FrameLayout rootView;

  public final AppCompatButton btnCreateAccount;

  public final AppCompatButton btnVisitor;

  public final ConstraintLayout content;

  public final TextView tvToSignIn;

  /**
   * Typed as plain View, so bind accepts any view class under view_empty.
   */
  public final View viewEmpty;

  /**
   * Private, and called only by bind after every lookup has returned non-null.
   */
  private DialogFragmentWelcomeBinding(FrameLayout rootView, AppCompatButton btnCreateAccount,
      AppCompatButton btnVisitor, ConstraintLayout content, TextView tvToSignIn, View viewEmpty) {
    this.rootView = rootView;
    this.btnCreateAccount = btnCreateAccount;
    this.btnVisitor = btnVisitor;
    this.content = content;
    this.tvToSignIn = tvToSignIn;
    this.viewEmpty = viewEmpty;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is left unattached and without parent layout
   * params.
   */
  public static DialogFragmentWelcomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogFragmentWelcomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogFragmentWelcomeBinding bind(View rootView) {
    // id holds the view being looked up, so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_create_account;
      AppCompatButton btnCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateAccount == null) {
        break missingId;
      }

      id = R.id.btn_visitor;
      AppCompatButton btnVisitor = ViewBindings.findChildViewById(rootView, id);
      if (btnVisitor == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_to_sign_in;
      TextView tvToSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvToSignIn == null) {
        break missingId;
      }

      // view_empty is checked last, so it is named in the error only when the four views before it
      // were all found.
      id = R.id.view_empty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      return new DialogFragmentWelcomeBinding((FrameLayout) rootView, btnCreateAccount, btnVisitor,
          content, tvToSignIn, viewEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
