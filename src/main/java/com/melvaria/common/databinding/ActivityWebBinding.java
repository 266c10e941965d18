/*
 * Holds typed references to the views of the activity_web layout: a ConstraintLayout root with a
 * toolbar, back icon, title, progress bar and web view. inflate builds the view tree and always
 * finishes in bind, and bind can also be given a tree that was inflated elsewhere. bind finds all
 * five children before it builds the object, so an instance exists only when every view was found,
 * and its fields never change afterwards.
 */
package com.melvaria.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.melvaria.common.R;
import com.melvaria.common.ui.view.SmoothProgressBar;
import com.melvaria.common.web.SafeWebView;

import binding.ItemBinding;

public final class ActivityWebBinding implements ItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout customToolbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SmoothProgressBar pbProgress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final SafeWebView webView;

  /**
   * Private, so bind is the only way to create an instance; the constructor only stores what it is
   * given and checks nothing.
   */
  private ActivityWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout customToolbar, @NonNull ImageView ivBack,
      @NonNull SmoothProgressBar pbProgress, @NonNull TextView tvTitle,
      @NonNull SafeWebView webView) {
    this.rootView = rootView;
    this.customToolbar = customToolbar;
    this.ivBack = ivBack;
    this.pbProgress = pbProgress;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  /**
   * Returns the root as the ConstraintLayout that bind cast it to, so callers need no cast of
   * their own.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the XML root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only supplies layout parameters, and
    // attaching is done by hand below. When attachToParent is true, parent must not be null, or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.custom_toolbar;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches; the break relies on that null.
      ConstraintLayout customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      SmoothProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web_View;
      SafeWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the bound view is this layout's ConstraintLayout root; any other view
      // type throws ClassCastException.
      return new ActivityWebBinding((ConstraintLayout) rootView, customToolbar, ivBack, pbProgress,
          tvTitle, webView);
    }
    // id still holds the lookup that failed. For example, if tv_title is missing, the first three
    // lookups pass and the message carries tv_title's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
