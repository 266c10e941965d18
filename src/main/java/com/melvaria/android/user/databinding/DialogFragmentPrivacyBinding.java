/*
 * Gives typed access to the privacy dialog layout: a NestedScrollView, agree and cancel texts, a
 * description and a title, under a ConstraintLayout root. inflate creates the tree from
 * R.layout.dialog_fragment_privacy and calls bind. bind checks five ids in order and either
 * returns a binding holding them all or throws naming the first missing one.
 */
package com.melvaria.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.melvaria.android.user.R;

import binding.ItemBinding;

public final class DialogFragmentPrivacyBinding implements ItemBinding {
  private final ConstraintLayout rootView;

  /**
   * Unlike the other R.id names used here, scrollView is camel case, so the lookup in bind uses
   * R.id.scrollView as written. Renaming the id in the layout must rename that reference too.
   */
  public final NestedScrollView scrollView;

  public final TextView tvAgree;

  public final TextView tvCancel;

  public final TextView tvDesc;

  public final TextView tvTitle;

  private DialogFragmentPrivacyBinding(ConstraintLayout rootView, NestedScrollView scrollView,
      TextView tvAgree, TextView tvCancel, TextView tvDesc, TextView tvTitle) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.tvAgree = tvAgree;
    this.tvCancel = tvCancel;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogFragmentPrivacyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogFragmentPrivacyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogFragmentPrivacyBinding bind(View rootView) {
    // id holds the view being looked up, so a missing view can be named in the error.
    int id;
    missingId: {
      // A missing scrollView is reported before any other absent view, since it is looked up
      // first.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogFragmentPrivacyBinding((ConstraintLayout) rootView, scrollView, tvAgree,
          tvCancel, tvDesc, tvTitle);
    }
    // The message carries the full resource name, such as one ending in id/tv_cancel. This makes
    // it easy to trace a layout edit that drops a view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
