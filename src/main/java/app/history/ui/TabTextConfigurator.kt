/*
 * Gives each tab a custom TextView that shows the title at the tab's position, styled with
 * HistoryFileFragmentTabTextAppearance; positions past the end of tabList get an empty title.
 */
package app.history.ui

import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.google.android.material.tabs.TabLayout
import com.melvaria.history.R.style
import com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy as OnTabConfigureListener

/**
 * Tab text style config
 */
class TabTextConfigurator(
    val tabList: List<String>,
) : OnTabConfigureListener {

  override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
    val context = tab.view.context
    val textView = TextView(context)
    val title = tabList.getOrNull(position) ?: ""
    textView.setText(title)
    textView.setGravity(17)
    TextViewCompat
        .setTextAppearance(textView, style.HistoryFileFragmentTabTextAppearance)
    // The custom view replaces the tab's default label.
    tab.setCustomView(textView)
  }
}
