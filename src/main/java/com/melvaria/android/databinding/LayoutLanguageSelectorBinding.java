/*
 * Binds layout_language_selector, a ConstraintLayout root containing an arrow ImageView, a flag
 * ImageView, a LinearLayout row and a language TextView. bind looks these up by id in that order
 * and fills a binding whose languageSelectContainer field is the root itself, so getRoot and
 * languageSelectContainer return the same view. Any missing child stops the chain and raises a
 * NullPointerException naming that child's id.
 */
package com.melvaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.melvaria.android.R;

import binding.ItemBinding;

public final class LayoutLanguageSelectorBinding implements ItemBinding {
   private final ConstraintLayout rootView;
   public final ImageView ivArrow;
   public final ImageView ivLanguageFlag;
   public final ConstraintLayout languageSelectContainer;
   public final LinearLayout languageSelectRow;
   public final TextView tvLanguage;

   private LayoutLanguageSelectorBinding(ConstraintLayout rootView, ImageView ivArrow, ImageView ivLanguageFlag, ConstraintLayout languageSelectContainer, LinearLayout languageSelectRow, TextView tvLanguage) {
      this.rootView = rootView;
      this.ivArrow = ivArrow;
      this.ivLanguageFlag = ivLanguageFlag;
      this.languageSelectContainer = languageSelectContainer;
      this.languageSelectRow = languageSelectRow;
      this.tvLanguage = tvLanguage;
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   public static LayoutLanguageSelectorBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static LayoutLanguageSelectorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.layout_language_selector, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public static LayoutLanguageSelectorBinding bind(View rootView) {
      int id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (ivArrow != null) {
         id = R.id.iv_language_flag;
         ImageView ivLanguageFlag = (ImageView)ViewBindings.findChildViewById(rootView, id);
         if (ivLanguageFlag != null) {
            // The container comes from casting rootView rather than from an id lookup, because
            // findChildViewById looks only at descendants and would not find the root. This cast
            // comes after two lookups, so a missing arrow or flag is reported before a wrong root
            // type.
            ConstraintLayout languageSelectContainer = (ConstraintLayout)rootView;
            id = R.id.language_select_row;
            LinearLayout languageSelectRow = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
            if (languageSelectRow != null) {
               id = R.id.tv_language;
               TextView tvLanguage = (TextView)ViewBindings.findChildViewById(rootView, id);
               if (tvLanguage != null) {
                  // languageSelectContainer is passed twice, once as the root and once as the
                  // container field.
                  return new LayoutLanguageSelectorBinding(languageSelectContainer, ivArrow, ivLanguageFlag, languageSelectContainer, languageSelectRow, tvLanguage);
               }
            }
         }
      }

      // id holds the last id tried. If the row is missing, for example, it is
      // R.id.language_select_row.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
