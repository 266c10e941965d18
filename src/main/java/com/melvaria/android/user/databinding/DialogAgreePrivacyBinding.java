/*
 * Gives typed access to the views of the agree-privacy dialog layout: an AppCompatButton and two
 * TextViews under a ConstraintLayout root. inflate creates the tree from
 * R.layout.dialog_agree_privacy and delegates to bind. bind finds btn_agree, tv_privacy and
 * tv_title in that order and builds the binding only when all three exist; otherwise it throws
 * with the first missing one named.
 */
package com.melvaria.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.melvaria.android.user.R;

import binding.ItemBinding;

public final class DialogAgreePrivacyBinding implements ItemBinding {
  private final ConstraintLayout rootView;

  public final AppCompatButton btnAgree;

  public final TextView tvPrivacy;

  public final TextView tvTitle;

  private DialogAgreePrivacyBinding(ConstraintLayout rootView, AppCompatButton btnAgree,
      TextView tvPrivacy, TextView tvTitle) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.tvPrivacy = tvPrivacy;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogAgreePrivacyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself; the root is added to parent afterwards only when
   * requested, so bind always receives the inflated root and not the parent. A null parent with
   * attachToParent true fails at addView.
   */
  public static DialogAgreePrivacyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_agree_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogAgreePrivacyBinding bind(View rootView) {
    // id holds the view being looked up, so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_agree;
      AppCompatButton btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All three views were found; the root must be a ConstraintLayout or this cast throws.
      return new DialogAgreePrivacyBinding((ConstraintLayout) rootView, btnAgree, tvPrivacy,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
