/*
 * A single click listener serves three adapters. The kind decides which adapter type the owner is
 * cast to, and the bound position selects the item that is passed to that adapter's click handler.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui2.LanguageListAdapter
import app.viewmodel.FilterClassAdapter

class ItemClickListener2(
    private val owner: RecyclerView.Adapter<*>,
    private val position: Int,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val data = owner as TabTitleAdapter
                val tabs = data.items
                val item = tabs?.get(position)
                // A null list or null item skips the callback, but the pager below still moves to
                // the position.
                if (item != null) {
                    data.onItemClick(item, position)
                }
                data.viewPager?.setCurrentItem(position)
            }
            1 -> {
                val list = owner as LanguageListAdapter
                val items = list.items
                val item = items?.get(position)
                if (item != null) {
                    list.onItemClick(item)
                }
            }
            else -> {
                val filter = owner as FilterClassAdapter
                // This branch has no null check; the item is read directly from currentList and
                // passed along with its position.
                filter.onItemClick(filter.currentList[position], position)
            }
        }
    }

}
