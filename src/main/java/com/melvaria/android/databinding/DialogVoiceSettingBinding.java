/*
 * Wraps the dialog_voice_setting layout so callers reach its views through typed final fields
 * instead of repeated id lookups. The two inflate overloads build the view tree and pass it to
 * bind. bind either finds all 33 required child views and hands them to the private constructor,
 * or throws, naming the first id it could not find. The views include seven setting rows, each a
 * LinearLayout with a slider and a label TextView, plus titles, buttons, tip texts and a
 * ConstraintLayout Group.
 */
package com.melvaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.melvaria.android.R;
import com.melvaria.android.ui.view.CustomTrackColorSlider;

import binding.ItemBinding;

/**
 * getRoot is the override that ItemBinding declares; the public view fields are extra to that
 * interface and are reachable only through this concrete type.
 */
public final class DialogVoiceSettingBinding implements ItemBinding {
  /**
   * Set once from bind's argument and exposed only through getRoot. It is typed ConstraintLayout
   * because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView advancedTitle;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AppCompatButton btnDefault;

  @NonNull
  public final TextView generalTitle;

  /**
   * A ConstraintLayout Group applies visibility and elevation to every view it references at once,
   * so one call on this field changes a whole set of views.
   */
  @NonNull
  public final Group groupAdvancedSettings;

  @NonNull
  public final LinearLayout llBgmVolume;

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

  @NonNull
  public final Slider sliderBgmVolume;

  /**
   * Declared as CustomTrackColorSlider rather than Slider, so bind expects that class at
   * slider_exaggeration; sliderStability carries the same requirement.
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

  @NonNull
  public final View splitLine;

  @NonNull
  public final TextView tvBgmVolume;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDone;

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
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVoiceVolume;

  @NonNull
  public final LinearLayout voiceSettingsDescArea;

  private DialogVoiceSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView advancedTitle, @NonNull AppCompatButton btnConfirm,
      @NonNull AppCompatButton btnDefault, @NonNull TextView generalTitle,
      @NonNull Group groupAdvancedSettings, @NonNull LinearLayout llBgmVolume,
      @NonNull LinearLayout llExaggeration, @NonNull LinearLayout llPitch,
      @NonNull LinearLayout llSimilarity, @NonNull LinearLayout llSpeed,
      @NonNull LinearLayout llStability, @NonNull LinearLayout llVoiceVolume,
      @NonNull Slider sliderBgmVolume, @NonNull CustomTrackColorSlider sliderExaggeration,
      @NonNull Slider sliderPitch, @NonNull Slider sliderSimilarity, @NonNull Slider sliderSpeed,
      @NonNull CustomTrackColorSlider sliderStability, @NonNull Slider sliderVoiceVolume,
      @NonNull View splitLine, @NonNull TextView tvBgmVolume, @NonNull TextView tvCancel,
      @NonNull TextView tvDone, @NonNull TextView tvExaggeration, @NonNull TextView tvExaggerationTips,
      @NonNull TextView tvPitch, @NonNull TextView tvSimilarity, @NonNull TextView tvSpeed,
      @NonNull TextView tvStability, @NonNull TextView tvStabilityTips, @NonNull TextView tvTitle,
      @NonNull TextView tvVoiceVolume, @NonNull LinearLayout voiceSettingsDescArea) {
    this.rootView = rootView;
    this.advancedTitle = advancedTitle;
    this.btnConfirm = btnConfirm;
    this.btnDefault = btnDefault;
    this.generalTitle = generalTitle;
    this.groupAdvancedSettings = groupAdvancedSettings;
    this.llBgmVolume = llBgmVolume;
    this.llExaggeration = llExaggeration;
    this.llPitch = llPitch;
    this.llSimilarity = llSimilarity;
    this.llSpeed = llSpeed;
    this.llStability = llStability;
    this.llVoiceVolume = llVoiceVolume;
    this.sliderBgmVolume = sliderBgmVolume;
    this.sliderExaggeration = sliderExaggeration;
    this.sliderPitch = sliderPitch;
    this.sliderSimilarity = sliderSimilarity;
    this.sliderSpeed = sliderSpeed;
    this.sliderStability = sliderStability;
    this.sliderVoiceVolume = sliderVoiceVolume;
    this.splitLine = splitLine;
    this.tvBgmVolume = tvBgmVolume;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
    this.tvExaggeration = tvExaggeration;
    this.tvExaggerationTips = tvExaggerationTips;
    this.tvPitch = tvPitch;
    this.tvSimilarity = tvSimilarity;
    this.tvSpeed = tvSpeed;
    this.tvStability = tvStability;
    this.tvStabilityTips = tvStabilityTips;
    this.tvTitle = tvTitle;
    this.tvVoiceVolume = tvVoiceVolume;
    this.voiceSettingsDescArea = voiceSettingsDescArea;
  }

  /**
   * Returns the exact root that bind received, not a copy, so changes made through the fields show
   * up in this view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoiceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root's layout_ attributes are not turned into
    // LayoutParams; the root gets its size from whatever view it is later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoiceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams from parent's
    // type without adding the view. With true, inflate would return parent instead of the new
    // root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.dialog_voice_setting, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly; when false, parent may be null and only supplies LayoutParams.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a view is missing the exception comes when the
    // root is already inside parent.
    return bind(root);
  }

  /**
   * rootView must be the layout's ConstraintLayout root. Each call returns a new binding, so
   * binding the same root twice gives two objects that share the same views.
   */
  @NonNull
  public static DialogVoiceSettingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error below can name the missing view.
    int id;
    // Every failed lookup jumps out of this labeled block to the throw below. The block ends in a
    // return, so the code after it runs only on a miss.
    missingId: {
      // Lookups run in id-name order and stop at the first miss. If btn_confirm and tv_cancel are
      // both absent, the message names only btn_confirm, because it is checked first.
      id = R.id.advanced_title;
      // findChildViewById is generic, so the cast to TextView happens at this assignment. A view
      // with this id but of another class throws ClassCastException here, not the missing-view
      // error.
      TextView advancedTitle = ViewBindings.findChildViewById(rootView, id);
      if (advancedTitle == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_default;
      AppCompatButton btnDefault = ViewBindings.findChildViewById(rootView, id);
      if (btnDefault == null) {
        break missingId;
      }

      id = R.id.general_title;
      TextView generalTitle = ViewBindings.findChildViewById(rootView, id);
      if (generalTitle == null) {
        break missingId;
      }

      id = R.id.group_advanced_settings;
      // A Group is a helper view inside the ConstraintLayout, so it is found by id like any child
      // even though it draws nothing itself.
      Group groupAdvancedSettings = ViewBindings.findChildViewById(rootView, id);
      if (groupAdvancedSettings == null) {
        break missingId;
      }

      id = R.id.ll_bgm_volume;
      LinearLayout llBgmVolume = ViewBindings.findChildViewById(rootView, id);
      if (llBgmVolume == null) {
        break missingId;
      }

      id = R.id.ll_exaggeration;
      LinearLayout llExaggeration = ViewBindings.findChildViewById(rootView, id);
      if (llExaggeration == null) {
        break missingId;
      }

      id = R.id.ll_pitch;
      LinearLayout llPitch = ViewBindings.findChildViewById(rootView, id);
      if (llPitch == null) {
        break missingId;
      }

      id = R.id.ll_similarity;
      LinearLayout llSimilarity = ViewBindings.findChildViewById(rootView, id);
      if (llSimilarity == null) {
        break missingId;
      }

      id = R.id.ll_speed;
      LinearLayout llSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llSpeed == null) {
        break missingId;
      }

      id = R.id.ll_stability;
      LinearLayout llStability = ViewBindings.findChildViewById(rootView, id);
      if (llStability == null) {
        break missingId;
      }

      id = R.id.ll_voice_volume;
      LinearLayout llVoiceVolume = ViewBindings.findChildViewById(rootView, id);
      if (llVoiceVolume == null) {
        break missingId;
      }

      id = R.id.slider_bgm_volume;
      Slider sliderBgmVolume = ViewBindings.findChildViewById(rootView, id);
      if (sliderBgmVolume == null) {
        break missingId;
      }

      id = R.id.slider_exaggeration;
      CustomTrackColorSlider sliderExaggeration = ViewBindings.findChildViewById(rootView, id);
      if (sliderExaggeration == null) {
        break missingId;
      }

      id = R.id.slider_pitch;
      Slider sliderPitch = ViewBindings.findChildViewById(rootView, id);
      if (sliderPitch == null) {
        break missingId;
      }

      id = R.id.slider_similarity;
      Slider sliderSimilarity = ViewBindings.findChildViewById(rootView, id);
      if (sliderSimilarity == null) {
        break missingId;
      }

      id = R.id.slider_speed;
      Slider sliderSpeed = ViewBindings.findChildViewById(rootView, id);
      if (sliderSpeed == null) {
        break missingId;
      }

      id = R.id.slider_stability;
      CustomTrackColorSlider sliderStability = ViewBindings.findChildViewById(rootView, id);
      if (sliderStability == null) {
        break missingId;
      }

      id = R.id.slider_voice_volume;
      Slider sliderVoiceVolume = ViewBindings.findChildViewById(rootView, id);
      if (sliderVoiceVolume == null) {
        break missingId;
      }

      id = R.id.split_line;
      View splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.tv_bgm_volume;
      TextView tvBgmVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvBgmVolume == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_exaggeration;
      TextView tvExaggeration = ViewBindings.findChildViewById(rootView, id);
      if (tvExaggeration == null) {
        break missingId;
      }

      id = R.id.tv_exaggeration_tips;
      TextView tvExaggerationTips = ViewBindings.findChildViewById(rootView, id);
      if (tvExaggerationTips == null) {
        break missingId;
      }

      id = R.id.tv_pitch;
      TextView tvPitch = ViewBindings.findChildViewById(rootView, id);
      if (tvPitch == null) {
        break missingId;
      }

      id = R.id.tv_similarity;
      TextView tvSimilarity = ViewBindings.findChildViewById(rootView, id);
      if (tvSimilarity == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_stability;
      TextView tvStability = ViewBindings.findChildViewById(rootView, id);
      if (tvStability == null) {
        break missingId;
      }

      id = R.id.tv_stability_tips;
      TextView tvStabilityTips = ViewBindings.findChildViewById(rootView, id);
      if (tvStabilityTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_voice_volume;
      TextView tvVoiceVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceVolume == null) {
        break missingId;
      }

      // This is the last of the 33 lookups; getting past it means every required id matched.
      id = R.id.voice_settings_desc_area;
      LinearLayout voiceSettingsDescArea = ViewBindings.findChildViewById(rootView, id);
      if (voiceSettingsDescArea == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. Any other root that holds all 33 ids
      // fails here with ClassCastException after all lookups have passed.
      return new DialogVoiceSettingBinding((ConstraintLayout) rootView, advancedTitle, btnConfirm,
          btnDefault, generalTitle, groupAdvancedSettings, llBgmVolume, llExaggeration, llPitch,
          llSimilarity, llSpeed, llStability, llVoiceVolume, sliderBgmVolume, sliderExaggeration,
          sliderPitch, sliderSimilarity, sliderSpeed, sliderStability, sliderVoiceVolume,
          splitLine, tvBgmVolume, tvCancel, tvDone, tvExaggeration, tvExaggerationTips, tvPitch,
          tvSimilarity, tvSpeed, tvStability, tvStabilityTips, tvTitle, tvVoiceVolume,
          voiceSettingsDescArea);
    }
    // id still holds the value that failed. getResourceName turns it into the full
    // package:type/entry form, ending for example in ":id/btn_confirm", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The type is NullPointerException even though no null was dereferenced, so callers that need
    // to tell failures apart must read the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
