/*
 * Keeps the class list in step with a ViewPager2. On each page selection it marks only the item at
 * the page index as selected, submits the new list, and scrolls the list to that row when the row
 * is not fully visible.
 */
package app.viewmodel

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2

class FilterPageChangeCallback(private val adapter: FilterClassAdapter) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // Only items whose flag changes are copied; the rest are reused as the same instances.
        val data = adapter.currentList.mapIndexed { index, item ->
            if (index == position) {
                item.copy(isSelected = true)
            } else if (item.isSelected) {
                item.copy(isSelected = false)
            } else {
                item
            }
        }
        adapter.submitList(data)
        // Skips scrolling for a page index past the list end, e.g. page 5 with 3 classes.
        if (adapter.itemCount > position) {
            val recyclerView = adapter.recyclerView
            val layoutManager = recyclerView.layoutManager
            val manager = if (layoutManager is LinearLayoutManager) {
                layoutManager
            } else {
                null
            }
            if (manager != null) {
                // When no row is fully visible, both calls return NO_POSITION (-1), so any
                // position of 0 or more scrolls.
                val firstPosition = manager.findFirstCompletelyVisibleItemPosition()
                // 目标位置不在可见范围内时滚动过去
                if (position < firstPosition || position > manager.findLastCompletelyVisibleItemPosition()) {
                    recyclerView.smoothScrollToPosition(position)
                }
            }
        }
    }
}
