/*
 * Binds the item_search_language layout, whose root is one TextView, so callers reach it already
 * typed. Both inflate overloads create the view and then hand it to bind, which casts it and keeps
 * it for getRoot.
 */
package com.melvaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvaria.android.R;

import binding.ItemBinding;

public final class ItemSearchLanguageBinding implements ItemBinding {
   private final TextView rootView;

   private ItemSearchLanguageBinding(TextView rootView) {
      this.rootView = rootView;
   }

   @Override
   public TextView getRoot() {
      return this.rootView;
   }

   public static ItemSearchLanguageBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static ItemSearchLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // With attachToRoot false, inflate returns the new TextView rather than the parent.
      // Attaching is done by hand below, so parent must not be null when attachToParent is true.
      View root = inflater.inflate(R.layout.item_search_language, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public static ItemSearchLanguageBinding bind(View rootView) {
      if (rootView == null) {
         throw new NullPointerException("rootView");
      } else {
         return new ItemSearchLanguageBinding((TextView)rootView);
      }
   }
}
