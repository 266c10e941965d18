/*
 * Binds the item_voice_list layout, a CardView root holding four ImageViews (ivIcon, ivPlay,
 * ivStar, ivVip) and two TextViews (tvLanguage, tvName). inflate builds the card, optionally
 * attaches it and passes it to bind. bind resolves every child by id in a fixed order and builds
 * the binding only when all six are present, so callers then use the public final fields without
 * further lookups.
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

public final class ItemVoiceListBinding implements ItemBinding {
   private final CardView rootView;
   public final ImageView ivIcon;
   public final ImageView ivPlay;
   public final ImageView ivStar;
   public final ImageView ivVip;
   public final TextView tvLanguage;
   public final TextView tvName;

   private ItemVoiceListBinding(CardView rootView, ImageView ivIcon, ImageView ivPlay, ImageView ivStar, ImageView ivVip, TextView tvLanguage, TextView tvName) {
      this.rootView = rootView;
      this.ivIcon = ivIcon;
      this.ivPlay = ivPlay;
      this.ivStar = ivStar;
      this.ivVip = ivVip;
      this.tvLanguage = tvLanguage;
      this.tvName = tvName;
   }

   @Override
   public CardView getRoot() {
      return this.rootView;
   }

   public static ItemVoiceListBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static ItemVoiceListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // attachToRoot false makes the call return the card itself, which bind needs as its root.
      // The card is added to parent only when attachToParent is true, and then parent must be
      // non-null.
      View root = inflater.inflate(R.layout.item_voice_list, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public static ItemVoiceListBinding bind(View rootView) {
      // Lookups run icon, play, star, vip, language, name, and id is reassigned before each one.
      // After a failure it therefore holds the first missing id: if only iv_vip is absent, id
      // equals R.id.iv_vip when the nested checks fall through.
      int id = R.id.iv_icon;
      ImageView ivIcon = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (ivIcon != null) {
         id = R.id.iv_play;
         ImageView ivPlay = (ImageView)ViewBindings.findChildViewById(rootView, id);
         if (ivPlay != null) {
            id = R.id.iv_star;
            ImageView ivStar = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (ivStar != null) {
               id = R.id.iv_vip;
               ImageView ivVip = (ImageView)ViewBindings.findChildViewById(rootView, id);
               if (ivVip != null) {
                  id = R.id.tv_language;
                  TextView tvLanguage = (TextView)ViewBindings.findChildViewById(rootView, id);
                  if (tvLanguage != null) {
                     id = R.id.tv_name;
                     TextView tvName = (TextView)ViewBindings.findChildViewById(rootView, id);
                     if (tvName != null) {
                        // A root that is a ViewGroup but not a CardView fails here with a
                        // ClassCastException.
                        return new ItemVoiceListBinding((CardView)rootView, ivIcon, ivPlay, ivStar, ivVip, tvLanguage, tvName);
                     }
                  }
               }
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
