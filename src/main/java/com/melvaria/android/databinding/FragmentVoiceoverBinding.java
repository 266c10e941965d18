/*
 * Builds a typed holder for the fragment_voiceover layout, either by inflating the layout or by
 * binding a root view that was inflated elsewhere. Both inflate overloads end in bind. bind looks
 * up twenty-seven child views by their R.id values in a fixed order and hands them, together with
 * the root, to the private constructor. After bind succeeds, every public field refers to a view
 * inside the tree returned by getRoot. Each call creates a new holder, and a layout lacking any
 * listed id fails with a NullPointerException naming that id.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.circularreveal.cardview.CircularRevealCardView;
import com.google.android.material.slider.Slider;
import com.melvaria.android.R;
import com.melvaria.android.ui.view.EditBox;
import com.melvaria.common.ui.view.FadeInTextView;
import com.melvaria.common.ui.view.FakeBoldTextView;

import viewbinding.ItemBinding;

/**
 * All fields are final and set once in the constructor. Because the constructor is private,
 * instances come only from the static inflate and bind factories.
 */
public final class FragmentVoiceoverBinding implements ItemBinding {
  /**
   * The layout's top-level ConstraintLayout, kept private and exposed through getRoot. bind casts
   * the root it receives to this type, so a root of another class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat btnConvert;

  @NonNull
  public final CircularRevealCardView cardPlayArea;

  @NonNull
  public final CardView cardVoice;

  /**
   * A ConstraintLayout guideline is a positioning helper that is not drawn, yet bind still
   * requires it and fails if the layout drops this id.
   */
  @NonNull
  public final Guideline centerLine;

  @NonNull
  public final EditBox etText;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivFiles;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPlayIcon;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivVoiceIcon;

  @NonNull
  public final ImageView ivVoiceVip;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llSetting;

  /**
   * Holds a Material Slider rather than a platform SeekBar, so listeners and value calls on this
   * field must use the Slider API.
   */
  @NonNull
  public final Slider seekBarAudio;

  @NonNull
  public final TextView tvAudioDuration;

  @NonNull
  public final TextView tvAudioProgress;

  @NonNull
  public final TextView tvCharacters;

  @NonNull
  public final FadeInTextView tvConsumeCoin;

  @NonNull
  public final TextView tvMoreVoice;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final FakeBoldTextView tvSave;

  @NonNull
  public final FakeBoldTextView tvSetting;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVoiceLanguage;

  @NonNull
  public final FakeBoldTextView tvVoiceName;

  /**
   * Assignment only: it does no lookup or null check of its own and relies on bind to pass views
   * it has already found. The parameter order must match bind's return statement exactly, because
   * many arguments share the type ImageView or TextView, and a swap would compile silently.
   */
  private FragmentVoiceoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat btnConvert, @NonNull CircularRevealCardView cardPlayArea,
      @NonNull CardView cardVoice, @NonNull Guideline centerLine, @NonNull EditBox etText,
      @NonNull ImageView ivCoin, @NonNull ImageView ivFiles, @NonNull ImageView ivPlay,
      @NonNull ImageView ivPlayIcon, @NonNull ImageView ivSave, @NonNull ImageView ivSetting,
      @NonNull ImageView ivVoiceIcon, @NonNull ImageView ivVoiceVip, @NonNull LinearLayout llSave,
      @NonNull LinearLayout llSetting, @NonNull Slider seekBarAudio,
      @NonNull TextView tvAudioDuration, @NonNull TextView tvAudioProgress,
      @NonNull TextView tvCharacters, @NonNull FadeInTextView tvConsumeCoin,
      @NonNull TextView tvMoreVoice, @NonNull TextView tvPlay, @NonNull FakeBoldTextView tvSave,
      @NonNull FakeBoldTextView tvSetting, @NonNull TextView tvTitle,
      @NonNull TextView tvVoiceLanguage, @NonNull FakeBoldTextView tvVoiceName) {
    this.rootView = rootView;
    this.btnConvert = btnConvert;
    this.cardPlayArea = cardPlayArea;
    this.cardVoice = cardVoice;
    this.centerLine = centerLine;
    this.etText = etText;
    this.ivCoin = ivCoin;
    this.ivFiles = ivFiles;
    this.ivPlay = ivPlay;
    this.ivPlayIcon = ivPlayIcon;
    this.ivSave = ivSave;
    this.ivSetting = ivSetting;
    this.ivVoiceIcon = ivVoiceIcon;
    this.ivVoiceVip = ivVoiceVip;
    this.llSave = llSave;
    this.llSetting = llSetting;
    this.seekBarAudio = seekBarAudio;
    this.tvAudioDuration = tvAudioDuration;
    this.tvAudioProgress = tvAudioProgress;
    this.tvCharacters = tvCharacters;
    this.tvConsumeCoin = tvConsumeCoin;
    this.tvMoreVoice = tvMoreVoice;
    this.tvPlay = tvPlay;
    this.tvSave = tvSave;
    this.tvSetting = tvSetting;
    this.tvTitle = tvTitle;
    this.tvVoiceLanguage = tvVoiceLanguage;
    this.tvVoiceName = tvVoiceName;
  }

  /**
   * Returns the stored root, the same instance given to bind, so the caller can attach or return
   * it while the public fields stay tied to its descendants.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceoverBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached, so
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so that inflate returns the layout's own root rather than the
    // parent. The parent is still used to build layout params for that root.
    View root = inflater.inflate(R.layout.fragment_voiceover, parent, false);
    // Attaching is done here as a separate step, so parent must be non-null whenever
    // attachToParent is true, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing id throws only after the root has already been added
    // to parent.
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere. The root must be a ConstraintLayout containing every
   * listed id with a compatible view class; otherwise a ClassCastException or a
   * NullPointerException is thrown.
   */
  @NonNull
  public static FragmentVoiceoverBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    // Every lookup that succeeds falls through to the return at the end of the block, so the throw
    // below is reached only through a break. Lookups run in field order, so when several views are
    // missing only the earliest is reported: a layout lacking both et_text and tv_title names
    // et_text.
    missingId: {
      id = R.id.btn_convert;
      // findChildViewById searches the descendants of rootView. The cast is applied before the
      // null check, so a view that has the right id but an incompatible class fails with
      // ClassCastException instead of the missing-view error.
      LinearLayoutCompat btnConvert = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (btnConvert == null) {
        break missingId;
      }

      id = R.id.card_play_area;
      CircularRevealCardView cardPlayArea = (CircularRevealCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardPlayArea == null) {
        break missingId;
      }

      id = R.id.card_voice;
      CardView cardVoice = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardVoice == null) {
        break missingId;
      }

      id = R.id.center_line;
      Guideline centerLine = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.et_text;
      EditBox etText = (EditBox) ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_files;
      ImageView ivFiles = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFiles == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_play_icon;
      ImageView ivPlayIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlayIcon == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_voice_icon;
      ImageView ivVoiceIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceIcon == null) {
        break missingId;
      }

      id = R.id.iv_voice_vip;
      ImageView ivVoiceVip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceVip == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.seek_bar_audio;
      Slider seekBarAudio = (Slider) ViewBindings.findChildViewById(rootView, id);
      if (seekBarAudio == null) {
        break missingId;
      }

      id = R.id.tv_audio_duration;
      TextView tvAudioDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAudioDuration == null) {
        break missingId;
      }

      id = R.id.tv_audio_progress;
      TextView tvAudioProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAudioProgress == null) {
        break missingId;
      }

      id = R.id.tv_characters;
      TextView tvCharacters = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCharacters == null) {
        break missingId;
      }

      id = R.id.tv_consume_coin;
      FadeInTextView tvConsumeCoin = (FadeInTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConsumeCoin == null) {
        break missingId;
      }

      id = R.id.tv_more_voice;
      TextView tvMoreVoice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMoreVoice == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tv_save;
      FakeBoldTextView tvSave = (FakeBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      FakeBoldTextView tvSetting = (FakeBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_voice_language;
      TextView tvVoiceLanguage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceLanguage == null) {
        break missingId;
      }

      id = R.id.tv_voice_name;
      FakeBoldTextView tvVoiceName = (FakeBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceName == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups succeeded. The root is cast here, after the
      // children, so a wrong root type surfaces only once every child has been found.
      return new FragmentVoiceoverBinding((ConstraintLayout) rootView, btnConvert, cardPlayArea,
          cardVoice, centerLine, etText, ivCoin, ivFiles, ivPlay, ivPlayIcon, ivSave, ivSetting,
          ivVoiceIcon, ivVoiceVip, llSave, llSetting, seekBarAudio, tvAudioDuration, tvAudioProgress,
          tvCharacters, tvConsumeCoin, tvMoreVoice, tvPlay, tvSave, tvSetting, tvTitle,
          tvVoiceLanguage, tvVoiceName);
    }
    // id still holds the R.id value of the failed lookup. getResourceName turns it into a full
    // resource name that includes its type and entry, for example one ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resolved name rather than the raw integer id, which makes the absent
    // view identifiable by its layout id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
