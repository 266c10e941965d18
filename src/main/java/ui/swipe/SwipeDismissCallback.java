/*
 * Handles horizontal swipe dragging for SwipeDismissBehavior. The state shared across methods is
 * the captured pointer and the view's left edge at capture. C records both, E fades the view, e
 * clamps its horizontal position, and F resets the pointer and chooses where the view settles. A
 * settle either returns to the start or moves one full width away. Dismissal is reported through
 * behavior.b once settling finishes, or at once if no settle starts.
 */
package ui.swipe;

import android.view.View;
import android.view.ViewParent;

import com.bumptech.glide.e_2;
import com.google.android.material.behavior.SwipeDismissBehavior;

import compat.ViewCompatHelper;
import compat.ViewLayoutDirection;
import compat.ViewPostCompat;

import java.util.WeakHashMap;

public final class SwipeDismissCallback extends e_2 {
   public final SwipeDismissBehavior behavior;
   /**
    * -1 means no pointer is held, and P then accepts any pointer.
    */
   public int activePointer;
   /**
    * Left edge at capture. Every offset, clamp and settle target is measured from it.
    */
   public int startLeft;

   public SwipeDismissCallback(SwipeDismissBehavior behavior) {
      this.behavior = behavior;
      this.activePointer = -1;
   }

   @Override
   public final void C(View view, int pointerId) {
      this.activePointer = pointerId;
      this.startLeft = view.getLeft();
      ViewParent parent = view.getParent();
      if (parent != null) {
         // behavior.c is true only while requestDisallowInterceptTouchEvent runs, then it is
         // cleared again.
         this.behavior.c = true;
         parent.requestDisallowInterceptTouchEvent(true);
         this.behavior.c = false;
      }

   }

   @Override
   public final void D(int state) {
      // Drag state changes need no handling here.
   }

   @Override
   public final void E(View view, int left, int top) {
      SwipeDismissBehavior behavior = this.behavior;
      // Example: width 200, f 0.1 and g 0.6 give 20 and 120. A 70px move gives fraction 0.5, so
      // alpha is 0.5.
      float startDistance = (float)view.getWidth() * behavior.f;
      float endDistance = (float)view.getWidth() * behavior.g;
      float distance = Math.abs((float)(left - this.startLeft));
      if (distance <= startDistance) {
         view.setAlpha(1.0F);
      } else if (distance >= endDistance) {
         view.setAlpha(0.0F);
      } else {
         // Reaching this branch means endDistance exceeds startDistance, so the division never
         // divides by zero.
         float fraction = (distance - startDistance) / (endDistance - startDistance);
         view.setAlpha(Math.min(Math.max(0.0F, 1.0F - fraction), 1.0F));
      }

   }

   @Override
   public final void F(View view, float xVelocity, float yVelocity) {
      // Releasing the view frees the pointer slot for the next capture.
      this.activePointer = -1;
      int width = view.getWidth();
      boolean dismiss = true;
      SwipeDismissBehavior behavior = this.behavior;
      int targetLeft;
      settle: {
         if (xVelocity != 0.0F) {
            WeakHashMap viewMap = ViewCompatHelper.viewMap;
            boolean isRtl = ViewLayoutDirection.getLayoutDirection(view) == 1;

            int direction = behavior.d;
            // Only a fling in an allowed direction dismisses the view.
            boolean flungAway;
            // Direction 2 accepts any fling. Direction 0 accepts flings toward the layout end, and
            // 1 toward the start. Any other value never dismisses on a fling.
            if (direction == 2) {
               flungAway = true;
            } else if (direction == 0) {
               flungAway = isRtl ? xVelocity < 0.0F : xVelocity > 0.0F;
            } else if (direction == 1) {
               flungAway = isRtl ? xVelocity > 0.0F : xVelocity < 0.0F;
            } else {
               flungAway = false;
            }

            if (!flungAway) {
               targetLeft = this.startLeft;
               dismiss = false;
               break settle;
            }
         } else {
            int moved = view.getLeft() - this.startLeft;
            // With no fling, the drag distance decides. For width 200 and e 0.5, a move under
            // 100px snaps back.
            int threshold = Math.round((float)view.getWidth() * behavior.e);
            if (Math.abs(moved) < threshold) {
               targetLeft = this.startLeft;
               dismiss = false;
               break settle;
            }
         }

         // A leftward fling always settles one width to the left. Otherwise the current side of
         // startLeft decides: startLeft 0 and left -30 gives target -200.
         if (!(xVelocity < 0.0F)) {
            if (view.getLeft() >= this.startLeft) {
               targetLeft = this.startLeft + width;
            } else {
               targetLeft = this.startLeft - width;
            }
         } else {
            targetLeft = this.startLeft - width;
         }
      }

      // A true result means the settle is in progress, so SettleRunnable drives it frame by frame.
      // Otherwise dismissal is reported immediately.
      if (behavior.a.settleCapturedViewAt(targetLeft, view.getTop())) {
         SettleRunnable settleRunnable = new SettleRunnable(behavior, view, dismiss);
         WeakHashMap viewMap = ViewCompatHelper.viewMap;
         ViewPostCompat.postOnAnimation(view, settleRunnable);
      } else if (dismiss && behavior.b != null) {
         behavior.b.onDismiss(view);
      }
   }

   @Override
   public final boolean P(View view, int pointerId) {
      int active = this.activePointer;
      // A new capture is refused while a different pointer holds the view, and also whenever
      // behavior.t(view) is false.
      return (active == -1 || active == pointerId) && this.behavior.t(view);
   }

   @Override
   public final int e(View view, int left) {
      WeakHashMap viewMap = ViewCompatHelper.viewMap;
      boolean isRtl;
      int min;
      int max;
      // Layout direction 1 is treated as right-to-left, which mirrors the allowed side for
      // directions 0 and 1.
      if (ViewLayoutDirection.getLayoutDirection(view) == 1) {
         isRtl = true;
      } else {
         isRtl = false;
      }

      int direction = this.behavior.d;
      if (direction == 0) {
         if (isRtl) {
            min = this.startLeft - view.getWidth();
            max = this.startLeft;
         } else {
            min = this.startLeft;
            max = min + view.getWidth();
         }
      } else if (direction == 1) {
         if (isRtl) {
            min = this.startLeft;
            max = min + view.getWidth();
         } else {
            min = this.startLeft - view.getWidth();
            max = this.startLeft;
         }
      } else {
         min = this.startLeft - view.getWidth();
         max = view.getWidth() + this.startLeft;
      }

      // Example: direction 0, left-to-right, startLeft 0, width 200 allows 0 to 200, so a left of
      // -50 becomes 0.
      return Math.min(Math.max(min, left), max);
   }

   @Override
   public final int f(View view, int top) {
      // Returning the current top keeps the view from moving vertically.
      return view.getTop();
   }

   @Override
   public final int v(View view) {
      // Reports the view width as the horizontal drag range.
      return view.getWidth();
   }
}
