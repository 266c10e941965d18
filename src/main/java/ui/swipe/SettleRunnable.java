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

   public SettleRunnable(SwipeDismissBehavior behavior, View view, boolean dismiss) {
      this.behavior = behavior;
      this.view = view;
   }

   @Override
   public final void run() {
      DragHelper dragHelper = this.behavior.a;
      if (dragHelper != null && dragHelper.continueSettling()) {
         WeakHashMap viewMap = ViewCompatHelper.viewMap;
         ViewPostCompat.postOnAnimation(this.view, this);
      }

   }
}
