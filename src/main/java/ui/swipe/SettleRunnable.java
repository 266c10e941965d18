/*
 * Runnable that advances a settle once per animation frame. While behavior.a.continueSettling()
 * returns true, it reposts itself on the view. When settling stops, it calls
 * behavior.b.onDismiss(view) only if the dismiss flag is set and behavior.b is non-null.
 */
package ui.swipe;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import compat.ViewCompatHelper;
import compat.ViewPostCompat;

import java.util.WeakHashMap;

import drag.DragHelper;

public final class SettleRunnable implements Runnable {
   public final SwipeDismissBehavior behavior;
   public final View view;
   /**
    * False when the view is returning to its start position, so no dismiss callback fires.
    */
   public final boolean dismiss;

   public SettleRunnable(SwipeDismissBehavior behavior, View view, boolean dismiss) {
      this.behavior = behavior;
      this.view = view;
      this.dismiss = dismiss;
   }

   @Override
   public final void run() {
      DragHelper dragHelper = this.behavior.a;
      if (dragHelper != null && dragHelper.continueSettling()) {
         WeakHashMap viewMap = ViewCompatHelper.viewMap;
         // Reposting the same instance keeps the dismiss flag until settling ends.
         ViewPostCompat.postOnAnimation(this.view, this);
      } else if (this.dismiss && this.behavior.b != null) {
         this.behavior.b.onDismiss(this.view);
      }

   }
}
