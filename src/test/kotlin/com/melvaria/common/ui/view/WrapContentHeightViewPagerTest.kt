/*
 * Measures a WrapContentHeightViewPager that holds two plain views with minimum heights 40 and 90.
 * It checks that the pager takes the given width and the tallest page's height.
 */
package com.melvaria.common.ui.view

import android.view.View
import android.view.View.MeasureSpec
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric

@RunWith(RobolectricTestRunner::class)
class WrapContentHeightViewPagerTest {
    @Test
    fun thePagerHoldsItsOwnPagesAndIsAsTallAsTheTallest() {
        val context = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val pager = WrapContentHeightViewPager(context)
        val pages = listOf(View(context).apply { minimumHeight = 40 }, View(context).apply { minimumHeight = 90 })
        pager.setItems(pages)
        pager.adapter = null // ignored: the pager keeps its own
        context.setContentView(android.widget.FrameLayout(context).apply { addView(pager, 200, android.view.ViewGroup.LayoutParams.WRAP_CONTENT) })
        // With an exact width of 200 and an unspecified height, the pager must measure to 200 by
        // 90, the larger of the two minimum heights.
        pager.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        assertEquals(200 to 90, pager.measuredWidth to pager.measuredHeight)
        assertEquals(2, pager.adapter!!.count)
        // Both pages must be attached as children, not only the one on screen.
        assertEquals(pages.toSet(), (0 until pager.childCount).map { pager.getChildAt(it) }.toSet())
    }
}
