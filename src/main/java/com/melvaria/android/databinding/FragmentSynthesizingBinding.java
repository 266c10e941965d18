/*
 * Binds the fragment_synthesizing layout, a LinearLayout root containing a ProgressBar and a
 * TextView, to final fields. The inflate methods inflate without attaching and pass the root to
 * bind. bind looks up pb_synthesizing, then tv_hint, and throws naming whichever one is missing
 * first.
 */
package com.melvaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.melvaria.android.R;

import binding.ItemBinding;

public final class FragmentSynthesizingBinding implements ItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbSynthesizing;

  @NonNull
  public final TextView tvHint;

  private FragmentSynthesizingBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pbSynthesizing, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.pbSynthesizing = pbSynthesizing;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSynthesizingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSynthesizingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the LinearLayout root that bind casts.
    View root = inflater.inflate(R.layout.fragment_synthesizing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSynthesizingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A break here skips the constructor and goes to the throw, with id holding the missing id.
    missingId: {
      id = R.id.pb_synthesizing;
      ProgressBar pbSynthesizing = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbSynthesizing == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException here
      // even though both children were found.
      return new FragmentSynthesizingBinding((LinearLayout) rootView, pbSynthesizing, tvHint);
    }
    // If both ids are missing, only pb_synthesizing is reported, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
