/*
 * Passes a long-pressed album bean to the adapter's callback2, which the mode 0 constructor sets,
 * and returns true so the press counts as consumed.
 */
package album.ui

import android.view.View

class BeanLongClickListener(private val adapter: MixedListAdapter, private val bean: AlbumUiBean) : View.OnLongClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onLongClick(view: View): Boolean { (adapter.callback2 as (AlbumUiBean) -> Unit).invoke(bean); return true }
}
