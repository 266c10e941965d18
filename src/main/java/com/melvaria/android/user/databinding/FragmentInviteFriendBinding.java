/*
 * Binds the fragment_invite_friend layout to typed fields: a TextView held as btnCopy, four
 * ImageViews and four more TextViews, under a ConstraintLayout root. Unlike the other bindings
 * here it has no included title bar, so every field is a direct view. Each inflate overload builds
 * the view tree and passes it to bind. bind resolves the nine children in a fixed order and calls
 * the private constructor only once all are found. A missing child throws with its resource name,
 * so fields of a returned instance are never null.
 */
package com.melvaria.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.melvaria.android.user.R;

import binding.ItemBinding;

public final class FragmentInviteFriendBinding implements ItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLink;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvQrcode;

  private FragmentInviteFriendBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCopy,
      @NonNull ImageView ivBack, @NonNull ImageView ivLink, @NonNull ImageView ivLogo,
      @NonNull ImageView ivQrcode, @NonNull TextView tvCode, @NonNull TextView tvDesc,
      @NonNull TextView tvLink, @NonNull TextView tvQrcode) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.ivBack = ivBack;
    this.ivLink = ivLink;
    this.ivLogo = ivLogo;
    this.ivQrcode = ivQrcode;
    this.tvCode = tvCode;
    this.tvDesc = tvDesc;
    this.tvLink = tvLink;
    this.tvQrcode = tvQrcode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done by addView only when requested, which
    // then requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_invite_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteFriendBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single failure path. For example, if iv_logo is absent, btn_copy,
    // iv_back and iv_link have already been found, id equals R.id.iv_logo at the break, and the
    // thrown message names that resource.
    missingId: {
      id = R.id.btn_copy;
      TextView btnCopy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.iv_back;
      // Each cast assumes the layout declares the matching widget type under this ID; a mismatch
      // throws ClassCastException instead of reaching the missing-ID path.
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_link;
      ImageView ivLink = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLink == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView tvLink = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tv_qrcode;
      TextView tvQrcode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQrcode == null) {
        break missingId;
      }

      return new FragmentInviteFriendBinding((ConstraintLayout) rootView, btnCopy, ivBack, ivLink,
          ivLogo, ivQrcode, tvCode, tvDesc, tvLink, tvQrcode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
