package com.melvaria.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.ui.helpers.WrapPagerAdapter

class WrapContentHeightViewPager : ViewPager {
    internal val items = mutableListOf<View>()

    constructor(context: Context) : super(context) {
        // super is called directly because this class's setAdapter ignores every adapter.
        super.setAdapter(WrapPagerAdapter(this))
        canSwipe = true
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        super.setAdapter(WrapPagerAdapter(this))
        canSwipe = true
    }

    // The pager keeps its own adapter; adapters set from outside are ignored
    override fun setAdapter(adapter: PagerAdapter?) {
    }

    fun setItems(items: List<View>) {
        this.items.clear()
        this.items.addAll(items)
        //保证安全  防止空指针异常
        adapter?.apply {
            notifyDataSetChanged()
        }
    }

    // Height is that of the tallest page, each measured with unbounded height
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The tallest page's height in pixels, measured again below as an exact spec.
        var newHeightMeasureSpec = 0
        items.forEach {
            it.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            val height = it.measuredHeight
            if (height > newHeightMeasureSpec) {
                newHeightMeasureSpec = height
            }
        }

        // With no items, or only zero-height pages, normal ViewPager measurement applies.
        if (newHeightMeasureSpec > 0) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(newHeightMeasureSpec, MeasureSpec.EXACTLY))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    private var canSwipe = true

    fun setCanSwipe(canSwipe: Boolean) {
        this.canSwipe = canSwipe
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        // super is skipped when swiping is off, so the pager neither tracks nor intercepts the
        // gesture.
        return canSwipe && super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return super.onTouchEvent(event) && canSwipe
    }
}
