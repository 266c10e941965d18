/*
 * Adapter whose pages are the views in the pager's own items list, added to and removed from the
 * container directly, so each page object is the view itself.
 */
package app.ui.helpers

import android.view.View
import android.view.ViewGroup
import com.melvaria.common.ui.view.WrapContentHeightViewPager
import androidx.viewpager.widget.PagerAdapter as a_2

class WrapPagerAdapter(private val pager: WrapContentHeightViewPager) : a_2() {

    override fun getCount(): Int {
        return pager.items.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        val item: View = pager.items[position]
        container.removeView(item)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any = pager.items[position].also { container.addView(it) }

    /**
     * Identity works because instantiateItem returns the very view it added.
     */
    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

}
