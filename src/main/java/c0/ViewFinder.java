package c0;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** Finds a bound view by id: androidx.viewbinding.ViewBindings.findChildViewById. */
public final class ViewFinder {
   private ViewFinder() {
   }

   public static <T extends View> T findChildViewById(View rootView, int id) {
      return ViewBindings.findChildViewById(rootView, id);
   }
}
