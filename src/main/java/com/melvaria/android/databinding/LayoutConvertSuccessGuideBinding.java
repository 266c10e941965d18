/*
 * Binds layout_convert_success_guide, a ConstraintLayout root with the ImageView ivGuideline and
 * two TextViews, tvGuide and tvPositive. inflate produces the root, and bind looks up the three
 * children in that order. It returns a binding only when all three exist and otherwise throws with
 * the missing view's resource name.
 */
package com.melvaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.melvaria.android.R;

import binding.ItemBinding;

public final class LayoutConvertSuccessGuideBinding implements ItemBinding {
   private final ConstraintLayout rootView;
   public final ImageView ivGuideline;
   public final TextView tvGuide;
   public final TextView tvPositive;

   private LayoutConvertSuccessGuideBinding(ConstraintLayout rootView, ImageView ivGuideline, TextView tvGuide, TextView tvPositive) {
      this.rootView = rootView;
      this.ivGuideline = ivGuideline;
      this.tvGuide = tvGuide;
      this.tvPositive = tvPositive;
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   public static LayoutConvertSuccessGuideBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static LayoutConvertSuccessGuideBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false, so the returned view is the ConstraintLayout itself, not parent.
      // Passing parent still lets its layout parameters apply to the new root.
      View root = inflater.inflate(R.layout.layout_convert_success_guide, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public static LayoutConvertSuccessGuideBinding bind(View rootView) {
      // findChildViewById searches only below rootView, not rootView itself. id is updated before
      // each lookup so the thrown message names the first child not found, for example
      // R.id.tv_guide when the image exists but the guide text does not.
      int id = R.id.iv_guideline;
      ImageView ivGuideline = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (ivGuideline != null) {
         id = R.id.tv_guide;
         TextView tvGuide = (TextView)ViewBindings.findChildViewById(rootView, id);
         if (tvGuide != null) {
            id = R.id.tv_positive;
            TextView tvPositive = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (tvPositive != null) {
               return new LayoutConvertSuccessGuideBinding((ConstraintLayout)rootView, ivGuideline, tvGuide, tvPositive);
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
