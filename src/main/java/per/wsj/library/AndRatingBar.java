/*
 * A rating bar that passes the platform's rating callback on to its own listener type, which
 * receives the AndRatingBar itself. The two shorter constructors chain into the full one, which
 * installs the bridge once. setOnRatingChangeListener only swaps the field the bridge reads, so it
 * can be set or cleared at any time.
 */
package per.wsj.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * A rating bar that reports each change of its rating to one OnRatingChangeListener.
 */
public class AndRatingBar extends AppCompatRatingBar {
   private OnRatingChangeListener onRatingChangeListener;

   public AndRatingBar(Context context) {
      this(context, null);
   }

   public AndRatingBar(Context context, AttributeSet attrs) {
      // ratingBarStyle as the default keeps the platform's rating bar look when XML gives no
      // style.
      this(context, attrs, android.R.attr.ratingBarStyle);
   }

   public AndRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      // Any later call to setOnRatingBarChangeListener replaces this bridge, and the custom
      // listener then stops firing.
      super.setOnRatingBarChangeListener(new OnRatingBarChangeListener() {
         @Override
         public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
            // With no listener set, the change is dropped.
            if (onRatingChangeListener != null) {
               onRatingChangeListener.onRatingChanged(AndRatingBar.this, rating, fromUser);
            }
         }
      });
   }

   public void setOnRatingChangeListener(OnRatingChangeListener listener) {
      this.onRatingChangeListener = listener;
   }

   public interface OnRatingChangeListener {
      void onRatingChanged(AndRatingBar ratingBar, float rating, boolean fromUser);
   }
}
