/*
 * Gives typed access to the twenty-five child views of the fragment_voice_setting_parameter
 * layout, whose root must be a NestedScrollView. The fields are ten TextViews, six LinearLayouts,
 * six sliders, one Group and one plain View. Both inflate overloads pass the new root to bind.
 * bind resolves every ID in field order and calls the constructor only once all are present. The
 * binding only holds references and sets no values on the views.
 */
package com.melvaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.melvaria.android.R;
import com.melvaria.android.ui.view.CustomTrackColorSlider;

import binding.ItemBinding;

public final class FragmentVoiceSettingParameterBinding implements ItemBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView advancedTitle;

  @NonNull
  public final TextView generalTitle;

  /**
   * This is a ConstraintLayout Group, which applies a visibility change to every view it
   * references at once. It does not contain those views as children.
   */
  @NonNull
  public final Group groupAdvancedSettings;

  @NonNull
  public final LinearLayout llExaggeration;

  @NonNull
  public final LinearLayout llPitch;

  @NonNull
  public final LinearLayout llSimilarity;

  @NonNull
  public final LinearLayout llSpeed;

  @NonNull
  public final LinearLayout llStability;

  @NonNull
  public final LinearLayout llVoiceVolume;

  /**
   * Declared as CustomTrackColorSlider rather than Slider, as is sliderStability, so callers can
   * use that class's own members without casting.
   */
  @NonNull
  public final CustomTrackColorSlider sliderExaggeration;

  @NonNull
  public final Slider sliderPitch;

  @NonNull
  public final Slider sliderSimilarity;

  @NonNull
  public final Slider sliderSpeed;

  @NonNull
  public final CustomTrackColorSlider sliderStability;

  @NonNull
  public final Slider sliderVoiceVolume;

  /**
   * Typed as a plain View, so bind accepts any view class under split_line.
   */
  @NonNull
  public final View splitLine;

  @NonNull
  public final TextView tvExaggeration;

  @NonNull
  public final TextView tvExaggerationTips;

  @NonNull
  public final TextView tvPitch;

  @NonNull
  public final TextView tvSimilarity;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvStability;

  @NonNull
  public final TextView tvStabilityTips;

  @NonNull
  public final TextView tvVoiceVolume;

  @NonNull
  public final LinearLayout voiceSettingsDescArea;

  /**
   * bind passes its locals in exactly this order. Many parameters share a type, such as the six
   * LinearLayouts and four Sliders, so swapping two of them still compiles and binds the wrong
   * view to a field.
   */
  private FragmentVoiceSettingParameterBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView advancedTitle, @NonNull TextView generalTitle,
      @NonNull Group groupAdvancedSettings, @NonNull LinearLayout llExaggeration,
      @NonNull LinearLayout llPitch, @NonNull LinearLayout llSimilarity,
      @NonNull LinearLayout llSpeed, @NonNull LinearLayout llStability,
      @NonNull LinearLayout llVoiceVolume, @NonNull CustomTrackColorSlider sliderExaggeration,
      @NonNull Slider sliderPitch, @NonNull Slider sliderSimilarity, @NonNull Slider sliderSpeed,
      @NonNull CustomTrackColorSlider sliderStability, @NonNull Slider sliderVoiceVolume,
      @NonNull View splitLine, @NonNull TextView tvExaggeration,
      @NonNull TextView tvExaggerationTips, @NonNull TextView tvPitch,
      @NonNull TextView tvSimilarity, @NonNull TextView tvSpeed, @NonNull TextView tvStability,
      @NonNull TextView tvStabilityTips, @NonNull TextView tvVoiceVolume,
      @NonNull LinearLayout voiceSettingsDescArea) {
    this.rootView = rootView;
    this.advancedTitle = advancedTitle;
    this.generalTitle = generalTitle;
    this.groupAdvancedSettings = groupAdvancedSettings;
    this.llExaggeration = llExaggeration;
    this.llPitch = llPitch;
    this.llSimilarity = llSimilarity;
    this.llSpeed = llSpeed;
    this.llStability = llStability;
    this.llVoiceVolume = llVoiceVolume;
    this.sliderExaggeration = sliderExaggeration;
    this.sliderPitch = sliderPitch;
    this.sliderSimilarity = sliderSimilarity;
    this.sliderSpeed = sliderSpeed;
    this.sliderStability = sliderStability;
    this.sliderVoiceVolume = sliderVoiceVolume;
    this.splitLine = splitLine;
    this.tvExaggeration = tvExaggeration;
    this.tvExaggerationTips = tvExaggerationTips;
    this.tvPitch = tvPitch;
    this.tvSimilarity = tvSimilarity;
    this.tvSpeed = tvSpeed;
    this.tvStability = tvStability;
    this.tvStabilityTips = tvStabilityTips;
    this.tvVoiceVolume = tvVoiceVolume;
    this.voiceSettingsDescArea = voiceSettingsDescArea;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same NestedScrollView that bind received.
    return rootView;
  }

  @NonNull
  public static FragmentVoiceSettingParameterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceSettingParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept false so the returned view is the layout's own root; the parent still
    // supplies layout parameters for it.
    View root = inflater.inflate(R.layout.fragment_voice_setting_parameter, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceSettingParameterBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so the error path can report exactly which
    // view was absent.
    int id;
    // Lookups run in field order, and the first null breaks out of the block. For example, if
    // slider_speed is absent, the twelve earlier lookups succeed, id is R.id.slider_speed at the
    // break, and the remaining twelve are skipped.
    missingId: {
      id = R.id.advanced_title;
      TextView advancedTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (advancedTitle == null) {
        break missingId;
      }

      id = R.id.general_title;
      TextView generalTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (generalTitle == null) {
        break missingId;
      }

      id = R.id.group_advanced_settings;
      // A Group is a view placed in the hierarchy, so findChildViewById finds it by ID like any
      // other child.
      Group groupAdvancedSettings = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupAdvancedSettings == null) {
        break missingId;
      }

      id = R.id.ll_exaggeration;
      LinearLayout llExaggeration = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llExaggeration == null) {
        break missingId;
      }

      id = R.id.ll_pitch;
      LinearLayout llPitch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPitch == null) {
        break missingId;
      }

      id = R.id.ll_similarity;
      LinearLayout llSimilarity = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSimilarity == null) {
        break missingId;
      }

      id = R.id.ll_speed;
      LinearLayout llSpeed = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSpeed == null) {
        break missingId;
      }

      id = R.id.ll_stability;
      LinearLayout llStability = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llStability == null) {
        break missingId;
      }

      id = R.id.ll_voice_volume;
      LinearLayout llVoiceVolume = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llVoiceVolume == null) {
        break missingId;
      }

      id = R.id.slider_exaggeration;
      // A view of another class under slider_exaggeration throws ClassCastException on this line
      // instead of taking the missing-view path.
      CustomTrackColorSlider sliderExaggeration = (CustomTrackColorSlider) ViewBindings.findChildViewById(rootView, id);
      if (sliderExaggeration == null) {
        break missingId;
      }

      id = R.id.slider_pitch;
      Slider sliderPitch = (Slider) ViewBindings.findChildViewById(rootView, id);
      if (sliderPitch == null) {
        break missingId;
      }

      id = R.id.slider_similarity;
      Slider sliderSimilarity = (Slider) ViewBindings.findChildViewById(rootView, id);
      if (sliderSimilarity == null) {
        break missingId;
      }

      id = R.id.slider_speed;
      Slider sliderSpeed = (Slider) ViewBindings.findChildViewById(rootView, id);
      if (sliderSpeed == null) {
        break missingId;
      }

      id = R.id.slider_stability;
      // This must also be a CustomTrackColorSlider, while the other four sliders only need to be
      // Slider.
      CustomTrackColorSlider sliderStability = (CustomTrackColorSlider) ViewBindings.findChildViewById(rootView, id);
      if (sliderStability == null) {
        break missingId;
      }

      id = R.id.slider_voice_volume;
      Slider sliderVoiceVolume = (Slider) ViewBindings.findChildViewById(rootView, id);
      if (sliderVoiceVolume == null) {
        break missingId;
      }

      id = R.id.split_line;
      // There is no cast, because the field is a plain View and any view type is accepted.
      View splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.tv_exaggeration;
      TextView tvExaggeration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExaggeration == null) {
        break missingId;
      }

      id = R.id.tv_exaggeration_tips;
      // This and tv_stability_tips are separate IDs from tv_exaggeration and tv_stability, so the
      // layout must define all four.
      TextView tvExaggerationTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExaggerationTips == null) {
        break missingId;
      }

      id = R.id.tv_pitch;
      TextView tvPitch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPitch == null) {
        break missingId;
      }

      id = R.id.tv_similarity;
      TextView tvSimilarity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSimilarity == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_stability;
      TextView tvStability = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStability == null) {
        break missingId;
      }

      id = R.id.tv_stability_tips;
      TextView tvStabilityTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStabilityTips == null) {
        break missingId;
      }

      id = R.id.tv_voice_volume;
      TextView tvVoiceVolume = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceVolume == null) {
        break missingId;
      }

      id = R.id.voice_settings_desc_area;
      // This is the last lookup. Passing it means all twenty-five fields are non-null, matching
      // their @NonNull declarations.
      LinearLayout voiceSettingsDescArea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (voiceSettingsDescArea == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root other than NestedScrollView throws
      // ClassCastException here even after every child was found.
      return new FragmentVoiceSettingParameterBinding((NestedScrollView) rootView, advancedTitle,
          generalTitle, groupAdvancedSettings, llExaggeration, llPitch, llSimilarity, llSpeed,
          llStability, llVoiceVolume, sliderExaggeration, sliderPitch, sliderSimilarity, sliderSpeed,
          sliderStability, sliderVoiceVolume, splitLine, tvExaggeration, tvExaggerationTips,
          tvPitch, tvSimilarity, tvSpeed, tvStability, tvStabilityTips, tvVoiceVolume,
          voiceSettingsDescArea);
    }
    // getResourceName turns the numeric id left by the break into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
