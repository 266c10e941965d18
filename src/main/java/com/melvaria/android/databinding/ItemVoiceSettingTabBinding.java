/*
 * Binds item_voice_setting_tab, whose root is a FakeBoldTextView and which has no other bound
 * views. inflate creates the root and optionally attaches it, and bind casts it and keeps it for
 * getRoot.
 */
package com.melvaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvaria.android.R;
import com.melvaria.common.ui.view.FakeBoldTextView;

import binding.ItemBinding;

public final class ItemVoiceSettingTabBinding implements ItemBinding {
   private final FakeBoldTextView rootView;

   private ItemVoiceSettingTabBinding(FakeBoldTextView rootView) {
      this.rootView = rootView;
   }

   @Override
   public FakeBoldTextView getRoot() {
      return this.rootView;
   }

   public static ItemVoiceSettingTabBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static ItemVoiceSettingTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.item_voice_setting_tab, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public static ItemVoiceSettingTabBinding bind(View rootView) {
      if (rootView == null) {
         throw new NullPointerException("rootView");
      } else {
         // The cast requires the layout's root to be a FakeBoldTextView. Any other view type fails
         // here with a ClassCastException.
         return new ItemVoiceSettingTabBinding((FakeBoldTextView)rootView);
      }
   }
}
