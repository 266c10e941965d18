/*
 * Binds the views of the fragment_multi_voice layout to typed final fields, so callers reach each
 * child without their own lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up eighteen child views by id in a fixed order and casts each to its declared type.
 * It then builds the object through the private constructor, or throws on the first id it cannot
 * find. All fields are final, so a binding never points at different views after it is built.
 */
package com.melvaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.circularreveal.cardview.CircularRevealCardView;
import com.google.android.material.slider.Slider;
import com.melvaria.android.R;
import com.melvaria.common.ui.view.FadeInTextView;
import com.melvaria.common.ui.view.GradientTextView;

import binding.ItemBinding;

/**
 * getRoot overrides a method inherited through ItemBinding. Every public field is non-null once an
 * instance exists, because only bind reaches the constructor, and only after all lookups have
 * succeeded.
 */
public final class FragmentMultiVoiceBinding implements ItemBinding {
  /**
   * The layout's top view. It is private and reached only through getRoot, while the child views
   * are public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnAddLine;

  @NonNull
  public final LinearLayoutCompat btnConvert;

  /**
   * A Guideline only positions other views inside the ConstraintLayout and draws nothing, yet bind
   * still requires it: if the layout drops the center_line id, bind throws.
   */
  @NonNull
  public final Guideline centerLine;

  @NonNull
  public final CircularRevealCardView crcvPlayArea;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivExport;

  @NonNull
  public final ImageView ivFiles;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPlayIcon;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final Slider seekBarAudio;

  @NonNull
  public final GradientTextView tvAddLine;

  @NonNull
  public final TextView tvAudioDuration;

  @NonNull
  public final TextView tvAudioProgress;

  @NonNull
  public final TextView tvCharacters;

  @NonNull
  public final FadeInTextView tvConsumeCoin;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance. It stores references and does no checks
   * of its own, relying on bind having null-checked every argument.
   */
  private FragmentMultiVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnAddLine, @NonNull LinearLayoutCompat btnConvert,
      @NonNull Guideline centerLine, @NonNull CircularRevealCardView crcvPlayArea,
      @NonNull ImageView ivCoin, @NonNull ImageView ivExport, @NonNull ImageView ivFiles,
      @NonNull ImageView ivPlay, @NonNull ImageView ivPlayIcon, @NonNull RecyclerView rvList,
      @NonNull Slider seekBarAudio, @NonNull GradientTextView tvAddLine,
      @NonNull TextView tvAudioDuration, @NonNull TextView tvAudioProgress,
      @NonNull TextView tvCharacters, @NonNull FadeInTextView tvConsumeCoin,
      @NonNull TextView tvPlay, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAddLine = btnAddLine;
    this.btnConvert = btnConvert;
    this.centerLine = centerLine;
    this.crcvPlayArea = crcvPlayArea;
    this.ivCoin = ivCoin;
    this.ivExport = ivExport;
    this.ivFiles = ivFiles;
    this.ivPlay = ivPlay;
    this.ivPlayIcon = ivPlayIcon;
    this.rvList = rvList;
    this.seekBarAudio = seekBarAudio;
    this.tvAddLine = tvAddLine;
    this.tvAudioDuration = tvAudioDuration;
    this.tvAudioProgress = tvAudioProgress;
    this.tvCharacters = tvCharacters;
    this.tvConsumeCoin = tvConsumeCoin;
    this.tvPlay = tvPlay;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes have no parent to turn them into
   * LayoutParams. The root has none until something adds it to a container.
   */
  @NonNull
  public static FragmentMultiVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root itself when asked. This way bind
   * receives the layout's own root, not the parent that LayoutInflater returns when it attaches. A
   * non-null parent with attachToParent false still lets the parent build LayoutParams for the
   * root.
   */
  @NonNull
  public static FragmentMultiVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_multi_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry these ids. A view found under the right id but of
   * another type throws ClassCastException at its cast. The root is cast to ConstraintLayout only
   * after all lookups pass.
   */
  @NonNull
  public static FragmentMultiVoiceBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Any break leaves this labeled block, skipping the return and landing on the throw below. For
    // example, if iv_coin and tv_title are both absent, the break after iv_coin fires first, so
    // only iv_coin is reported.
    missingId: {
      id = R.id.btn_add_line;
      // findChildViewById searches the descendants of rootView, not rootView itself, and gives
      // null when no descendant has the id.
      FrameLayout btnAddLine = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnAddLine == null) {
        break missingId;
      }

      id = R.id.btn_convert;
      LinearLayoutCompat btnConvert = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (btnConvert == null) {
        break missingId;
      }

      id = R.id.center_line;
      Guideline centerLine = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.crcv_play_area;
      CircularRevealCardView crcvPlayArea = (CircularRevealCardView) ViewBindings.findChildViewById(rootView, id);
      if (crcvPlayArea == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_export;
      ImageView ivExport = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivExport == null) {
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

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.seek_bar_audio;
      Slider seekBarAudio = (Slider) ViewBindings.findChildViewById(rootView, id);
      if (seekBarAudio == null) {
        break missingId;
      }

      id = R.id.tv_add_line;
      GradientTextView tvAddLine = (GradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddLine == null) {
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

      id = R.id.tv_play;
      TextView tvPlay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null views of the cast types.
      return new FragmentMultiVoiceBinding((ConstraintLayout) rootView, btnAddLine, btnConvert,
          centerLine, crcvPlayArea, ivCoin, ivExport, ivFiles, ivPlay, ivPlayIcon, rvList,
          seekBarAudio, tvAddLine, tvAudioDuration, tvAudioProgress, tvCharacters, tvConsumeCoin,
          tvPlay, tvTitle);
    }
    // getResourceName turns the int id into its package:type/name form, so the message names the
    // view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial binding is what keeps every public field non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
