/*
 * Exposes the record-voice item layout, a FrameLayout root with two image views, a progress bar
 * and two text views, as typed fields. Each inflate call creates and binds a fresh view tree,
 * while bind wraps an existing tree without inflating. Binding fails with a NullPointerException
 * naming the first required view, in field order, that is not found below the root.
 */
package com.melvaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import com.melvaria.android.R;

import androidx.viewbinding.ViewBinding;

public final class ItemCloneRecordVoiceBinding implements ViewBinding {
  /**
   * Private so callers reach the top-level FrameLayout only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivRerecord;

  /**
   * The cast in bind accepts any ProgressBar subclass, SeekBar included, but the field exposes
   * only ProgressBar methods, so seek-specific calls need another cast.
   */
  @NonNull
  public final ProgressBar seekBarAudio;

  @NonNull
  public final TextView tvSpeechText;

  @NonNull
  public final TextView tvTime;

  /**
   * Called only from bind after all five child lookups succeed.
   */
  private ItemCloneRecordVoiceBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivRecord,
      @NonNull ImageView ivRerecord, @NonNull ProgressBar seekBarAudio,
      @NonNull TextView tvSpeechText, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivRecord = ivRecord;
    this.ivRerecord = ivRerecord;
    this.seekBarAudio = seekBarAudio;
    this.tvSpeechText = tvSpeechText;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloneRecordVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloneRecordVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView below attaches the item when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_clone_record_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloneRecordVoiceBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: any failed lookup jumps past the constructor to the exception code, carrying
    // the failing id.
    missingId: {
      id = R.id.iv_record;
      ImageView ivRecord = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.iv_rerecord;
      ImageView ivRerecord = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRerecord == null) {
        break missingId;
      }

      // Whatever class the layout uses for seek_bar_audio, it must be a ProgressBar or the cast
      // throws ClassCastException.
      id = R.id.seek_bar_audio;
      ProgressBar seekBarAudio = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBarAudio == null) {
        break missingId;
      }

      id = R.id.tv_speech_text;
      TextView tvSpeechText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpeechText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast requires the item's top element to be a FrameLayout.
      return new ItemCloneRecordVoiceBinding((FrameLayout) rootView, ivRecord, ivRerecord,
          seekBarAudio, tvSpeechText, tvTime);
    }
    // Example: if only tv_time is absent, the first four lookups pass, id equals R.id.tv_time, and
    // the message ends with id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
