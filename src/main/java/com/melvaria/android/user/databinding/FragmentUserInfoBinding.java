/*
 * Binds the fragment_user_info layout, rooted at a ScrollView, to typed fields, plus a nested
 * title bar binding under include_head. Both inflate overloads inflate with attachToRoot false,
 * add the root to the parent only when asked, then call bind. bind looks up every id in a fixed
 * order and stops at the first one missing, throwing with that id's resource name. Only when all
 * the ids are present does it cast the root to ScrollView and build the instance, whose fields
 * never change afterwards.
 */
package com.melvaria.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvaria.android.user.R;
import com.melvaria.common.databinding.IncludeTitleBarBinding;

public final class FragmentUserInfoBinding implements ViewBinding {
  /**
   * Typed ScrollView so getRoot can return it without a cast; bind's final cast fails if the
   * layout root is another class.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnDeleteAccount;

  @NonNull
  public final TextView btnLogout;

  /**
   * A binding rather than a view: the title bar's children are reached as fields of this object,
   * not as fields of this class.
   */
  @NonNull
  public final IncludeTitleBarBinding includeHead;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivDecoration;

  @NonNull
  public final LinearLayout llChangePwd;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  private FragmentUserInfoBinding(@NonNull ScrollView rootView,
      @NonNull TextView btnDeleteAccount, @NonNull TextView btnLogout,
      @NonNull IncludeTitleBarBinding includeHead, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivDecoration, @NonNull LinearLayout llChangePwd,
      @NonNull LinearLayout llEmail, @NonNull LinearLayout llInfo, @NonNull TextView tvEmail,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnDeleteAccount = btnDeleteAccount;
    this.btnLogout = btnLogout;
    this.includeHead = includeHead;
    this.ivAvatar = ivAvatar;
    this.ivDecoration = ivDecoration;
    this.llChangePwd = llChangePwd;
    this.llEmail = llEmail;
    this.llInfo = llInfo;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container-derived layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root even when attachToParent is
    // true, because the parent still only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_user_info, parent, false);
    // A true flag needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_delete_account;
      TextView btnDeleteAccount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      TextView btnLogout = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.include_head;
      // Looked up by the include element's id, which replaces the id of the included layout's
      // root.
      View includeHead = ViewBindings.findChildViewById(rootView, id);
      if (includeHead == null) {
        break missingId;
      }
      // If a view is missing inside the title bar, this nested bind throws, and its message names
      // an id from the title bar layout rather than one from this layout.
      IncludeTitleBarBinding binding_includeHead = IncludeTitleBarBinding.bind(includeHead);

      id = R.id.iv_avatar;
      ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_decoration;
      ImageView ivDecoration = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDecoration == null) {
        break missingId;
      }

      id = R.id.ll_change_pwd;
      LinearLayout llChangePwd = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llChangePwd == null) {
        break missingId;
      }

      id = R.id.ll_email;
      LinearLayout llEmail = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to ScrollView only here, so a mismatched root surfaces as
      // ClassCastException after every child lookup has passed.
      return new FragmentUserInfoBinding((ScrollView) rootView, btnDeleteAccount, btnLogout,
          binding_includeHead, ivAvatar, ivDecoration, llChangePwd, llEmail, llInfo, tvEmail,
          tvName);
    }
    // The id holds the first lookup that failed; if ll_email and tv_name are both absent, only
    // ll_email is named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
