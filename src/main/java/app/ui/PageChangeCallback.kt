/*
 * Keeps the tab list in step with the pager: each page change records the selection, redraws the
 * old and new tabs, and scrolls the list when needed.
 */
package app.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

internal class PageChangeCallback(private val owner: VoiceTabAdapter) : ViewPager2.OnPageChangeCallback() {
	override fun onPageSelected(position: Int) {
		val prev = owner.selectedIndex
		owner.selectedIndex = position
		owner.notifyItemChanged(prev)
		owner.notifyItemChanged(position)
		/* scroll the tab list when the selected tab is not completely visible */
		if (owner.getItemCount() > position) {
			val recyclerView = owner.recyclerView
			val layoutManager = recyclerView?.layoutManager

			(layoutManager as? LinearLayoutManager)?.let {
				val firstVisiblePosition = it.findFirstCompletelyVisibleItemPosition()
				// Example: with tabs 2 to 5 fully visible, selecting 7 or 1 scrolls; selecting 4
				// does not.
				if (position < firstVisiblePosition || position > it.findLastCompletelyVisibleItemPosition()) {
					owner.recyclerView?.smoothScrollToPosition(position)
				}
			}
		}
	}
}
