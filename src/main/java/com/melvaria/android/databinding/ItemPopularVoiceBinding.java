/*
 * Binds the item_popular_voice layout: a CardView root with a text button, three ImageViews and
 * two TextViews. inflate produces the tree and passes its root to bind. bind verifies every
 * required child in a fixed order and returns an immutable holder, or throws naming the first
 * absent id.
 */
package com.melvaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.melvaria.android.R;

import binding.ItemBinding;

public final class ItemPopularVoiceBinding implements ItemBinding {
  private final CardView rootView;

  /**
   * A TextView rather than a Button type; bind casts the view under btn_use to TextView.
   */
  public final TextView btnUse;

  public final ImageView ivAdvance;

  public final ImageView ivIcon;

  public final ImageView ivPlay;

  public final TextView tvLanguage;

  public final TextView tvName;

  private ItemPopularVoiceBinding(CardView rootView, TextView btnUse, ImageView ivAdvance,
      ImageView ivIcon, ImageView ivPlay, TextView tvLanguage, TextView tvName) {
    this.rootView = rootView;
    this.btnUse = btnUse;
    this.ivAdvance = ivAdvance;
    this.ivIcon = ivIcon;
    this.ivPlay = ivPlay;
    this.tvLanguage = tvLanguage;
    this.tvName = tvName;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ItemPopularVoiceBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are dropped and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  public static ItemPopularVoiceBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the CardView root is returned. Attaching is a separate addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_popular_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPopularVoiceBinding bind(View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // id is reassigned before each search, so breaking out leaves the absent view's id for the
    // message. If btn_use through iv_play exist but tv_language is missing, the error names
    // id/tv_language and tv_name is never checked.
    missingId: {
      id = R.id.btn_use;
      TextView btnUse = ViewBindings.findChildViewById(rootView, id);
      if (btnUse == null) {
        break missingId;
      }

      id = R.id.iv_advance;
      ImageView ivAdvance = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvance == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The CardView cast happens only after all six lookups succeed, so a wrong root type throws
      // ClassCastException here.
      return new ItemPopularVoiceBinding((CardView) rootView, btnUse, ivAdvance, ivIcon, ivPlay,
          tvLanguage, tvName);
    }
    // getResourceName gives the package:type/entry form of the id, such as <package>:id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
