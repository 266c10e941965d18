/*
 * Binds layout_language_popup_menu, a ConstraintLayout root holding one MaxHeightRecyclerView for
 * the language list. inflate creates the root, and bind resolves that single child and throws if
 * it is absent.
 */
package com.melvaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.melvaria.android.R;
import com.melvaria.common.ui.view.MaxHeightRecyclerView;

import binding.ItemBinding;

public final class LayoutLanguagePopupMenuBinding implements ItemBinding {
   private final ConstraintLayout rootView;
   public final MaxHeightRecyclerView rvLanguageList;

   private LayoutLanguagePopupMenuBinding(ConstraintLayout rootView, MaxHeightRecyclerView rvLanguageList) {
      this.rootView = rootView;
      this.rvLanguageList = rvLanguageList;
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   public static LayoutLanguagePopupMenuBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static LayoutLanguagePopupMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.layout_language_popup_menu, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public static LayoutLanguagePopupMenuBinding bind(View rootView) {
      int id = R.id.rv_language_list;
      // Only descendants of rootView are searched. A root that is not a ViewGroup has none, so the
      // lookup yields null and the else branch throws.
      MaxHeightRecyclerView rvLanguageList = (MaxHeightRecyclerView)ViewBindings.findChildViewById(rootView, id);
      if (rvLanguageList != null) {
         return new LayoutLanguagePopupMenuBinding((ConstraintLayout)rootView, rvLanguageList);
      } else {
         // With only one lookup there is no running id to track. The message names
         // rv_language_list in its package:type/name form.
         String missingId = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
   }
}
