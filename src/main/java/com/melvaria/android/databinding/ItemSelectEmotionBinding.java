/*
 * Binds the item_select_emotion layout, whose root is a lone TextView. The one-argument inflate
 * builds it with no parent and the three-argument one may attach it. Both end in bind, which casts
 * the root and stores it.
 */
package com.melvaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvaria.android.R;

import binding.ItemBinding;

public final class ItemSelectEmotionBinding implements ItemBinding {
   private final TextView rootView;

   private ItemSelectEmotionBinding(TextView rootView) {
      this.rootView = rootView;
   }

   @Override
   public TextView getRoot() {
      return this.rootView;
   }

   public static ItemSelectEmotionBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static ItemSelectEmotionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.item_select_emotion, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public static ItemSelectEmotionBinding bind(View rootView) {
      // A null view fails here with the message rootView. A root that is not a TextView fails on
      // the cast instead.
      if (rootView == null) {
         throw new NullPointerException("rootView");
      } else {
         return new ItemSelectEmotionBinding((TextView)rootView);
      }
   }
}
