/*
 * One click listener shared by several lists, where the action code picks the branch and each
 * branch casts owner, holder and payload to the types it expects, so their roles differ by action.
 * Action 0 sends typed text to a clone item's generate callback, 1 toggles a file row's
 * noise-reduction switch, 2 moves a language selection, and any other value reports a history file
 * checkbox. A mismatched action and arguments throws ClassCastException on click.
 */
package app.ixnenex

import android.view.View
import com.melvaria.android.databinding.ItemExperienceCloneBinding
import com.melvaria.common.reposity.net.bean.CloneSlangBean
import app.history.ui.HistoryFileAdapter
import app.history.ui.HistoryFileViewHolder
import app.download.HistoryFileUiBean
import app.ui2.LanguageViewHolder
import app.ui2.LanguageListAdapter

class ClickDispatchListener(
    private val owner: Any,
    private val holder: Any,
    private val payload: Any,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val adapter = owner as CloneItemAdapter
                val binding = holder as ItemExperienceCloneBinding
                val bean = payload as TtsState
                // A null editable text is sent as an empty string.
                val text = binding.etTts.text?.toString() ?: ""
                adapter.onGenerateTTS.invoke(text, bean)
            }

            1 -> {
                val adapter = holder as CloneFileAdapter
                val item = payload as CloneLogBean
                val viewHolder = owner as CloneFileViewHolder
                // The callback receives the state from before the toggle
                val isChecked = viewHolder.switchNoiseReduction.isChecked
                viewHolder.switchNoiseReduction.isChecked = isChecked.not()
                (adapter.selection as (CloneLogBean, Boolean) -> Unit).invoke(item, isChecked)
            }

            2 -> {
                val adapter = holder as LanguageListAdapter
                val item = payload as CloneSlangBean
                val viewHolder = owner as LanguageViewHolder
                // A position of -1 means the holder is no longer bound to an item, so such clicks
                // are dropped.
                val position = viewHolder.bindingAdapterPosition
                if (position != -1) {
                    // Refresh both the previously and the newly selected row
                    val old = adapter.selectedIndex
                    adapter.selectedIndex = position
                    // Example: moving from row 2 to row 5 redraws rows 2 and 5; with no earlier
                    // selection (-1) only row 5 is redrawn.
                    if (old != -1) adapter.notifyItemChanged(old)
                    if (adapter.selectedIndex != -1) adapter.notifyItemChanged(adapter.selectedIndex)
                    adapter.onItemClick.invoke(item)
                }
            }

            else -> {
                val adapter = owner as HistoryFileAdapter
                val item = holder as HistoryFileUiBean
                val viewHolder = payload as HistoryFileViewHolder
                // Passes the adapter, the item's download file and the checkbox's current checked
                // state.
                adapter.selectClick.invoke(
                    adapter,
                    item.downloadFile,
                    viewHolder.checkBox.isChecked
                )
            }
        }
    }
}
