/*
 * Binds view_edit_box, whose views are inflated straight into an existing parent rather than under
 * a root of their own. inflate requires that parent, adds the layout's views to it and binds
 * against the parent, so getRoot returns the caller's parent typed only as View. bind finds bg,
 * cvBg, etText, ivClear and tvWordCount in that order.
 */
package com.melvaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.circularreveal.cardview.CircularRevealCardView;
import com.melvaria.android.R;

import binding.ItemBinding;

public final class ViewEditBoxBinding implements ItemBinding {
   private final View rootView;
   public final ConstraintLayout bg;
   public final CircularRevealCardView cvBg;
   public final EditText etText;
   public final LinearLayout ivClear;
   public final TextView tvWordCount;

   private ViewEditBoxBinding(View rootView, ConstraintLayout bg, CircularRevealCardView cvBg, EditText etText, LinearLayout ivClear, TextView tvWordCount) {
      this.rootView = rootView;
      this.bg = bg;
      this.cvBg = cvBg;
      this.etText = etText;
      this.ivClear = ivClear;
      this.tvWordCount = tvWordCount;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }

   public static ViewEditBoxBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      if (parent == null) {
         throw new NullPointerException("parent");
      } else {
         // The two-argument inflate attaches the result to parent because parent is non-null. That
         // is why there is no attachToParent flag, and why bind is given parent rather than the
         // return value.
         inflater.inflate(R.layout.view_edit_box, parent);
         return bind(parent);
      }
   }

   /**
    * When called directly, rootView must be the view that already contains these children, since
    * lookups go only below it. id names the first child found missing, for example R.id.et_text if
    * bg and cv_bg exist but the edit text does not.
    */
   public static ViewEditBoxBinding bind(View rootView) {
      int id = R.id.bg;
      ConstraintLayout bg = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
      if (bg != null) {
         id = R.id.cv_bg;
         CircularRevealCardView cvBg = (CircularRevealCardView)ViewBindings.findChildViewById(rootView, id);
         if (cvBg != null) {
            id = R.id.et_text;
            EditText etText = (EditText)ViewBindings.findChildViewById(rootView, id);
            if (etText != null) {
               id = R.id.iv_clear;
               LinearLayout ivClear = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
               if (ivClear != null) {
                  id = R.id.tv_word_count;
                  TextView tvWordCount = (TextView)ViewBindings.findChildViewById(rootView, id);
                  if (tvWordCount != null) {
                     return new ViewEditBoxBinding(rootView, bg, cvBg, etText, ivClear, tvWordCount);
                  }
               }
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
