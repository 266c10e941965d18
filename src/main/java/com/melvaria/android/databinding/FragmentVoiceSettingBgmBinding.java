/*
 * Holds typed references to the views of the fragment_voice_setting_bgm layout, so callers need no
 * ID lookups of their own. Both inflate overloads build the view tree and hand its root to bind.
 * bind looks up twelve child views by ID and then passes them all to the private constructor. If
 * any view is absent, it throws with that view's resource name. Every field is final and assigned
 * once, so a binding always points into a single inflated tree.
 */
package com.melvaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.melvaria.android.R;
import com.melvaria.common.ui.view.FakeBoldTextView;

import binding.ItemBinding;

public final class FragmentVoiceSettingBgmBinding implements ItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBgm;

  @NonNull
  public final TextView generalTitle;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llBgmVolume;

  @NonNull
  public final Slider sliderBgmVolume;

  @NonNull
  public final TextView tvBgmVolume;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final FakeBoldTextView tvEmpty;

  @NonNull
  public final FakeBoldTextView tvName;

  @NonNull
  public final ImageView tvVoice;

  @NonNull
  public final View viewDisableBgmVolume;

  @NonNull
  public final LinearLayout voiceSettingsDescArea;

  private FragmentVoiceSettingBgmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBgm, @NonNull TextView generalTitle, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llBgmVolume, @NonNull Slider sliderBgmVolume,
      @NonNull TextView tvBgmVolume, @NonNull TextView tvDuration,
      @NonNull FakeBoldTextView tvEmpty, @NonNull FakeBoldTextView tvName,
      @NonNull ImageView tvVoice, @NonNull View viewDisableBgmVolume,
      @NonNull LinearLayout voiceSettingsDescArea) {
    this.rootView = rootView;
    this.clBgm = clBgm;
    this.generalTitle = generalTitle;
    this.ivIcon = ivIcon;
    this.llBgmVolume = llBgmVolume;
    this.sliderBgmVolume = sliderBgmVolume;
    this.tvBgmVolume = tvBgmVolume;
    this.tvDuration = tvDuration;
    this.tvEmpty = tvEmpty;
    this.tvName = tvName;
    this.tvVoice = tvVoice;
    this.viewDisableBgmVolume = viewDisableBgmVolume;
    this.voiceSettingsDescArea = voiceSettingsDescArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceSettingBgmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceSettingBgmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root. Attachment is
    // kept false here and done below with addView, so the value returned and handed to bind is the
    // layout's own root, not the parent.
    View root = inflater.inflate(R.layout.fragment_voice_setting_bgm, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceSettingBgmBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so after a break it still holds the ID of the view that
    // was not found.
    int id;
    // A null result breaks out of this labeled block to the error path below it. For example, if
    // tv_duration is absent, the six earlier views are found, id is R.id.tv_duration at the break,
    // and the remaining lookups never run.
    missingId: {
      id = R.id.cl_bgm;
      ConstraintLayout clBgm = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clBgm == null) {
        break missingId;
      }

      id = R.id.general_title;
      TextView generalTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (generalTitle == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_bgm_volume;
      LinearLayout llBgmVolume = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBgmVolume == null) {
        break missingId;
      }

      id = R.id.slider_bgm_volume;
      Slider sliderBgmVolume = (Slider) ViewBindings.findChildViewById(rootView, id);
      if (sliderBgmVolume == null) {
        break missingId;
      }

      id = R.id.tv_bgm_volume;
      TextView tvBgmVolume = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBgmVolume == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      FakeBoldTextView tvEmpty = (FakeBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_name;
      FakeBoldTextView tvName = (FakeBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_voice;
      ImageView tvVoice = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvVoice == null) {
        break missingId;
      }

      id = R.id.view_disable_bgm_volume;
      // There is no cast because the field is a plain View, so any view class under this ID is
      // accepted.
      View viewDisableBgmVolume = ViewBindings.findChildViewById(rootView, id);
      if (viewDisableBgmVolume == null) {
        break missingId;
      }

      id = R.id.voice_settings_desc_area;
      LinearLayout voiceSettingsDescArea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (voiceSettingsDescArea == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a ConstraintLayout fails with
      // ClassCastException only after all twelve lookups succeed.
      return new FragmentVoiceSettingBgmBinding((ConstraintLayout) rootView, clBgm, generalTitle,
          ivIcon, llBgmVolume, sliderBgmVolume, tvBgmVolume, tvDuration, tvEmpty, tvName, tvVoice,
          viewDisableBgmVolume, voiceSettingsDescArea);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
