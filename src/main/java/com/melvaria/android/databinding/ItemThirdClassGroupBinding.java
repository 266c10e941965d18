/*
 * Binds the item_third_class_group layout, a LinearLayout root holding a title TextView and a
 * RecyclerView for the group's items. inflate produces the root, and bind looks up both children
 * by id and throws if either is absent, so a returned binding never holds a null field.
 */
package com.melvaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.melvaria.android.R;

import binding.ItemBinding;

public final class ItemThirdClassGroupBinding implements ItemBinding {
   private final LinearLayout rootView;
   public final RecyclerView rvGroupItems;
   public final TextView tvGroupTitle;

   private ItemThirdClassGroupBinding(LinearLayout rootView, RecyclerView rvGroupItems, TextView tvGroupTitle) {
      this.rootView = rootView;
      this.rvGroupItems = rvGroupItems;
      this.tvGroupTitle = tvGroupTitle;
   }

   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }

   public static ItemThirdClassGroupBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static ItemThirdClassGroupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.item_third_class_group, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public static ItemThirdClassGroupBinding bind(View rootView) {
      // id always holds the id last searched for, so when a lookup returns null the error below
      // names that view. For example, a missing tv_group_title leaves id at R.id.tv_group_title.
      int id = R.id.rv_group_items;
      RecyclerView rvGroupItems = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
      if (rvGroupItems != null) {
         id = R.id.tv_group_title;
         TextView tvGroupTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
         if (tvGroupTitle != null) {
            return new ItemThirdClassGroupBinding((LinearLayout)rootView, rvGroupItems, tvGroupTitle);
         }
      }

      // Reached only after a failed lookup. getResourceName turns the int id into its
      // package:type/name form for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
