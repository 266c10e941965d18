/*
 * Handles a row click for one of two adapters, chosen by kind. Kind 0 moves the single selection
 * in LanguageListAdapter and then reports the language string. Any other kind toggles a favorite
 * in VoiceListAdapter. In both cases, only the affected rows are redrawn.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui2.LanguageListAdapter
import app.viewmodel.VoiceListAdapter
import app.viewmodel.VoiceUiBean

class ItemClickListener(
    private val owner: RecyclerView.Adapter<*>,
    private val position: Int,
    private val payload: Any,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val adapter = owner as LanguageListAdapter
                val item = payload as String
                val previous = adapter.selectedIndex
                // With an earlier selection, both the old and new rows redraw; for example, moving
                // from 2 to 5 refreshes rows 2 and 5. With -1, nothing was selected, so only the
                // new row needs redrawing.
                if (previous != -1) {
                    adapter.selectedIndex = position
                    adapter.notifyItemChanged(previous)
                    adapter.notifyItemChanged(position)
                } else {
                    adapter.selectedIndex = position
                    adapter.notifyItemChanged(position)
                }
                adapter.onItemClick(item)
            }
            else -> {
                val adapter = owner as VoiceListAdapter
                val item = payload as VoiceUiBean
                // A stored toggle wins over the bean's flag. For example, isFavorite true with no
                // entry stores false, and the next click reads that false and stores true.
                val favorite = adapter.favoriteStates[position] ?: item.isFavorite
                // The callback gets the position and the item; the stored state is flipped
                // afterwards.
                adapter.onClickFavorite(position, item)
                adapter.favoriteStates[position] = !favorite
                adapter.notifyItemChanged(position)
            }
        }
    }
}
