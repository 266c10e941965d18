/*
 * Wraps a CircularProgressDrawable in a centred ImageView to act as a pull-to-refresh header. The
 * layout calls onStartAnimator when the refresh begins, which sets the spinner turning, and
 * onFinish when it ends, which stops it.
 */
package com.scwang.smart.refresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * The Material header of SmartRefreshLayout (its AndroidX build of refresh-header-material is not
 * served on Maven Central): a spinner in the middle that turns while the layout refreshes.
 */
public class MaterialHeader extends SimpleComponent implements RefreshHeader {
   protected final CircularProgressDrawable progress;

   public MaterialHeader(Context context) {
      this(context, null);
   }

   public MaterialHeader(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      // With Translate, the header moves down with the dragged content instead of staying fixed
      // behind it.
      mSpinnerStyle = SpinnerStyle.Translate;
      progress = new CircularProgressDrawable(context);
      progress.setStyle(CircularProgressDrawable.DEFAULT);
      ImageView circleView = new ImageView(context);
      circleView.setImageDrawable(progress);
      LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
      params.addRule(CENTER_IN_PARENT);
      addView(circleView, params);
   }

   /**
    * The spinner cycles through the given colours in order; returning this lets calls be chained
    * after construction.
    */
   public MaterialHeader setColorSchemeColors(int... colors) {
      progress.setColorSchemeColors(colors);
      return this;
   }

   @Override
   public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {
      progress.start();
   }

   @Override
   public int onFinish(RefreshLayout layout, boolean success) {
      progress.stop();
      // The returned value is how many milliseconds the layout waits before closing the header; 0
      // closes it at once.
      return 0;
   }
}
