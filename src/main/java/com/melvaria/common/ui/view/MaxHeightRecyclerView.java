package com.melvaria.common.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melvaria.common.R;

/**
 * @desc RecyclerView根据高度展示
 */
public class MaxHeightRecyclerView extends RecyclerView {
    /**
     * maxHeight
     * px, 未设置时为 -2
     */
    public int maxHeight = -2;

    public MaxHeightRecyclerView(Context context) {
        this(context, null);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without attributes maxHeight keeps its field default of -2, the value of
        // ViewGroup.LayoutParams.WRAP_CONTENT.
        if (attrs == null)
            return;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // The fallback is also WRAP_CONTENT (-2), so a layout that omits the attribute behaves
        // like one built from code.
        maxHeight = ta.getDimensionPixelSize(R.styleable.MaxHeightRecyclerView_maxHeight, ViewGroup.LayoutParams.WRAP_CONTENT);
        ta.recycle();
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        // When maxHeight is set, the parent's height spec is dropped and the view is measured
        // with AT_MOST maxHeight pixels; otherwise the parent's spec is used as given.
        super.onMeasure(widthSpec, maxHeight >= 0 ? View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST) : heightSpec);
    }
}
