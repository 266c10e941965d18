/*
 * Binds item_voice_second_class1, a layout made only of a TextView that serves as both root and
 * text1. The inflate overloads differ only in whether a parent supplies layout parameters and
 * receives the view.
 */
package com.melvaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvaria.android.R;

import binding.ItemBinding;

public final class ItemVoiceSecondClass1Binding implements ItemBinding {
   private final TextView rootView;
   public final TextView text1;

   private ItemVoiceSecondClass1Binding(TextView rootView, TextView text1) {
      this.rootView = rootView;
      this.text1 = text1;
   }

   @Override
   public TextView getRoot() {
      return this.rootView;
   }

   public static ItemVoiceSecondClass1Binding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static ItemVoiceSecondClass1Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.item_voice_second_class1, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public static ItemVoiceSecondClass1Binding bind(View rootView) {
      if (rootView == null) {
         throw new NullPointerException("rootView");
      } else {
         // The same TextView is passed twice, so rootView and text1 are one instance. A root that
         // is not a TextView fails on this cast.
         TextView textView = (TextView)rootView;
         return new ItemVoiceSecondClass1Binding(textView, textView);
      }
   }
}
