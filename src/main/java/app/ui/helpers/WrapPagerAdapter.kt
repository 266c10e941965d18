package app.ui.helpers

import android.view.View
import android.view.ViewGroup
import com.melvaria.common.ui.view.WrapContentHeightViewPager
import v1.a_2

class WrapPagerAdapter(private val pager: WrapContentHeightViewPager) : a_2() {

    /**
     * Page count follows pager.items.
     */
    override fun b(): Int {
        return pager.items.size
    }

    /**
     * Detaches the view from container. The view stays in pager.items.
     */
    override fun a(container: ViewGroup, position: Int, view: View) {
        val item: View = pager.items[position]
        container.removeView(item)
    }

}
