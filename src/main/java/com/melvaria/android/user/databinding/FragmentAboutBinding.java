/*
 * Binds the views of the fragment_about layout to typed fields so callers can reach them without
 * repeated lookups. Either inflate overload creates the view tree and hands it to bind. bind finds
 * each required child by ID, casts it and only then calls the private constructor. Because bind
 * throws when any child is absent, every field of a returned instance holds a non-null view, and
 * getRoot returns the layout's top-level ConstraintLayout.
 */
package com.melvaria.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.melvaria.android.user.R;
import com.melvaria.common.databinding.IncludeTitleBarBinding;

import binding.ItemBinding;

public final class FragmentAboutBinding implements ItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the included title bar wrapped in its own binding rather than the raw view.
   */
  @NonNull
  public final IncludeTitleBarBinding includeHead;

  @NonNull
  public final CardView ivAvatar;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVersion;

  private FragmentAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeTitleBarBinding includeHead, @NonNull CardView ivAvatar,
      @NonNull TextView tvCopyright, @NonNull TextView tvDesc, @NonNull TextView tvName,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.includeHead = includeHead;
    this.ivAvatar = ivAvatar;
    this.tvCopyright = tvCopyright;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the inflater only reads parent for layout params; addView below
    // does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view, checked in
    // the fixed order shown.
    missingId: {
      id = R.id.include_head;
      View includeHead = ViewBindings.findChildViewById(rootView, id);
      if (includeHead == null) {
        break missingId;
      }
      IncludeTitleBarBinding binding_includeHead = IncludeTitleBarBinding.bind(includeHead);

      id = R.id.iv_avatar;
      CardView ivAvatar = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_copyright;
      TextView tvCopyright = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new FragmentAboutBinding((ConstraintLayout) rootView, binding_includeHead, ivAvatar,
          tvCopyright, tvDesc, tvName, tvVersion);
    }
    // getResourceName turns the numeric ID into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
