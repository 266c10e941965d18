/*
 * Binds the item_multi_voice layout to eleven typed fields under a CardView root. inflate builds
 * the tree and hands its root to bind. bind resolves each required id in turn, aborts on the first
 * one that is absent, and builds the binding only when all are present. Fields are final and set
 * once by the private constructor, which only bind calls, so a binding always carries the full set
 * of views.
 */
package com.melvaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.melvaria.android.R;

import binding.ItemBinding;

public final class ItemMultiVoiceBinding implements ItemBinding {
  private final CardView rootView;

  /**
   * The only EditText in this binding, exposing the editable text API; the other text field is a
   * plain TextView.
   */
  public final EditText edtInput;

  public final ImageView ivDelete;

  public final ImageView ivDragIcon;

  public final ImageView ivExpansion;

  public final ImageView ivVoice;

  public final ImageView ivVoiceArrow;

  public final ImageView ivVoiceSettings;

  public final ImageView ivVoiceVip;

  /**
   * Declared as a bare View, so the layout can use any widget type under line_divide without a
   * cast failure.
   */
  public final View lineDivide;

  public final TextView tvVoice;

  /**
   * Also a bare View, like lineDivide, so any view type under v_voice_click_area binds without a
   * cast failure.
   */
  public final View vVoiceClickArea;

  /**
   * Seven ImageView parameters sit next to each other. Reordering them in the call from bind
   * compiles silently but binds the wrong images, so the order must follow this list.
   */
  private ItemMultiVoiceBinding(CardView rootView, EditText edtInput, ImageView ivDelete,
      ImageView ivDragIcon, ImageView ivExpansion, ImageView ivVoice, ImageView ivVoiceArrow,
      ImageView ivVoiceSettings, ImageView ivVoiceVip, View lineDivide, TextView tvVoice,
      View vVoiceClickArea) {
    this.rootView = rootView;
    this.edtInput = edtInput;
    this.ivDelete = ivDelete;
    this.ivDragIcon = ivDragIcon;
    this.ivExpansion = ivExpansion;
    this.ivVoice = ivVoice;
    this.ivVoiceArrow = ivVoiceArrow;
    this.ivVoiceSettings = ivVoiceSettings;
    this.ivVoiceVip = ivVoiceVip;
    this.lineDivide = lineDivide;
    this.tvVoice = tvVoice;
    this.vVoiceClickArea = vVoiceClickArea;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ItemMultiVoiceBinding inflate(LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout_ attributes go unresolved.
    return inflate(inflater, null, false);
  }

  public static ItemMultiVoiceBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root correct layout params but returns the
    // CardView itself. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_multi_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMultiVoiceBinding bind(View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // id is set before each search so the break leaves it naming the missing view. With edt_input
    // through iv_voice present but iv_voice_arrow absent, the error reports id/iv_voice_arrow and
    // the later five ids are not checked.
    missingId: {
      id = R.id.edt_input;
      EditText edtInput = ViewBindings.findChildViewById(rootView, id);
      if (edtInput == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_drag_icon;
      ImageView ivDragIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDragIcon == null) {
        break missingId;
      }

      id = R.id.iv_expansion;
      ImageView ivExpansion = ViewBindings.findChildViewById(rootView, id);
      if (ivExpansion == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.iv_voice_arrow;
      ImageView ivVoiceArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceArrow == null) {
        break missingId;
      }

      id = R.id.iv_voice_settings;
      ImageView ivVoiceSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceSettings == null) {
        break missingId;
      }

      id = R.id.iv_voice_vip;
      ImageView ivVoiceVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceVip == null) {
        break missingId;
      }

      id = R.id.line_divide;
      View lineDivide = ViewBindings.findChildViewById(rootView, id);
      if (lineDivide == null) {
        break missingId;
      }

      id = R.id.tv_voice;
      TextView tvVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoice == null) {
        break missingId;
      }

      id = R.id.v_voice_click_area;
      // The last lookup; passing it means every required child exists.
      View vVoiceClickArea = ViewBindings.findChildViewById(rootView, id);
      if (vVoiceClickArea == null) {
        break missingId;
      }

      // The CardView cast runs only after all lookups pass, so a wrong root type shows up as
      // ClassCastException.
      return new ItemMultiVoiceBinding((CardView) rootView, edtInput, ivDelete, ivDragIcon,
          ivExpansion, ivVoice, ivVoiceArrow, ivVoiceSettings, ivVoiceVip, lineDivide, tvVoice,
          vVoiceClickArea);
    }
    // getResourceName renders the id as package:type/entry for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
