/*
 * Shows tab title strings in a RecyclerView. The tab at selectedIndex is marked selected and bold,
 * and the tab widths are sized so that all tabs share the parent's inner width evenly.
 */
package app.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.flow.ProviderLambda
import app.util.CoroutineUtils as CoroutineHelper
import com.melvaria.android.databinding.ItemVoiceSettingTabBinding

/** The tab titles of the voice-setting dialog under the name its click listener uses. */
typealias TabTitleAdapter = VoiceTabAdapter

class VoiceTabAdapter(val onItemClick: NoOpTitleAction) :
    RecyclerView.Adapter<DNoiseSegment>() {

    /**
     * A null list gives a count of zero, so no rows are created.
     */
    var items: List<String>? = null
    /**
     * This value is read only during binding, so a new value shows only on rows that are rebound.
     */
    var selectedIndex = 0
    var recyclerView: RecyclerView? = null
    var viewPager: ViewPager2? = null
    val pageChangeCallback = lazy(ProviderLambda(this, 13))

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: DNoiseSegment, position: Int) {
        val item = items?.get(position)
        val selected = position == selectedIndex
        val tabView = holder.tab
        
        tabView.setSelected(selected)
        // The selected and bold states both follow selectedIndex, so each tab's look always
        // matches its selection.
        tabView.getPaint().setFakeBoldText(position == selectedIndex)
        
        tabView.setText(item)
        tabView.setOnClickListener(ItemClickListener2(this, position, 0))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DNoiseSegment {
        val binding = ItemVoiceSettingTabBinding.inflate(CoroutineHelper.layoutInflater(parent), parent, false)
        val holder = DNoiseSegment(binding)
        
        val tabView = holder.tab
        val layoutParams = tabView.getLayoutParams() as ViewGroup.MarginLayoutParams
        
        // The parent must already be measured. For example, with a width of 1000 and padding of 20
        // on each side, the inner width is 960.
        val parentWidth = parent.getMeasuredWidth() - parent.getPaddingStart() - parent.getPaddingEnd()
        val totalMargins = (layoutParams.marginStart + layoutParams.marginEnd) * itemCount
        
        // With margins of 8 and 8 and four items, the total margins are 64, so each tab width is
        // (960 − 64) / 4 = 224. Integer division drops any remainder.
        layoutParams.width = (parentWidth - totalMargins) / itemCount
        tabView.setLayoutParams(layoutParams)
        
        return holder
    }
}
