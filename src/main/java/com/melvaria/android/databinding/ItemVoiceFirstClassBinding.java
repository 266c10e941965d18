/*
 * Binds the item_voice_first_class layout, whose root is a TextView exposed both by getRoot and as
 * text1. inflate creates the view and bind wraps it.
 */
package com.melvaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvaria.android.R;

import binding.ItemBinding;

public final class ItemVoiceFirstClassBinding implements ItemBinding {
   private final TextView rootView;
   public final TextView text1;

   private ItemVoiceFirstClassBinding(TextView rootView, TextView text1) {
      this.rootView = rootView;
      this.text1 = text1;
   }

   @Override
   public TextView getRoot() {
      return this.rootView;
   }

   public static ItemVoiceFirstClassBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static ItemVoiceFirstClassBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.item_voice_first_class, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public static ItemVoiceFirstClassBinding bind(View rootView) {
      if (rootView == null) {
         throw new NullPointerException("rootView");
      } else {
         // No child lookup is needed because the root itself is the text view. rootView and text1
         // end up as the same instance, so changes made through either field affect one view.
         TextView textView = (TextView)rootView;
         return new ItemVoiceFirstClassBinding(textView, textView);
      }
   }
}
