/*
 * Gives each tab a centered TextView label whose text is the title of the pager page at the same
 * position. The label is sized in pixels and colored with the given primary color.
 */
package app.clone

import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy as OnTabConfigureListener

class TabLabelConfigurator(
    val fragment: IxneNexFragment,
    val normalTextSize: Float,
    val primaryColor: Int
) : OnTabConfigureListener {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {

        val currentContext = fragment.getBinding().tabTop.context

        // 为该位置创建 Tab 的 TextView
        val tabText = TextView(currentContext)
        // COMPLEX_UNIT_PX means normalTextSize is read as raw pixels, not sp.
        tabText.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize)
        // Position must be a valid index into pages, or this throws.
        tabText.text = fragment.pagerAdapter.value.pages[position].first
        tabText.gravity = Gravity.CENTER
        tabText.setTextColor(primaryColor)
        tab.customView = tabText // 将自定义视图设置到 Tab 上
    }
}
