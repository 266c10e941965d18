/*
 * Binds HistoryFileUiBean rows for the history list, with AsyncListDiffer holding the current
 * list, so submitList diffs updates in the background and the adapter reads its size and items
 * from differ.currentList. Each bind sets the play or pause icon, the name and the date, then puts
 * the row in normal mode (isSelect null: action icons shown, card indented) or selection mode
 * (checkbox shown, icons hidden, no indent). Clicks go to the constructor's callbacks: the four
 * icons through ClickActionLambda wrapped in a listener built with 400, and the checkbox directly
 * to selectClick.
 */
package app.history.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.melvaria.base.R.dimen
import com.melvaria.common.R.drawable
import com.melvaria.history.databinding.ItemHistoryFileBinding
import app.voice2.CommonUtils
import app.media2.DateFormatUtils
import click.DebouncedClickListener as ThrottleClickListener
import album.ui.DiffItemCallback
import app.download.HistoryFileUiBean

/*
 * Adapter for the history file list with click listeners.
 */
class HistoryFileAdapter(
    val playClick: HistoryFileSubActions,
    val renameClick: HistoryFileSubActions,
    val deleteClick: HistoryFileSubActions,
    val downloadClick: HistoryFileSubActions,
    val selectClick: (Any?, Any?, Any?) -> Any
) : RecyclerView.Adapter<HistoryFileViewHolder>() {
    /**
     * The differ owns the current list; to change it, pass a new list to submitList and never
     * mutate the one it holds.
     */
    val differ = AsyncListDiffer(this, DiffItemCallback<HistoryFileUiBean>(7))
    fun submitList(list: List<HistoryFileUiBean>?) = differ.submitList(list)
    override fun getItemCount(): Int {
        val currentList = differ.currentList
        return currentList.size
    }
    override fun onBindViewHolder(holder: HistoryFileViewHolder, position: Int) {
        // The item is looked up by bindingAdapterPosition; an index outside the list, such as
        // NO_POSITION (-1), gives null from getOrNull and leaves the row unbound.
        val historyFileUiBean = differ.currentList.getOrNull(holder.bindingAdapterPosition) ?: return
        if (historyFileUiBean.isPlay) {
            holder.ivPlay.setImageResource(drawable.ic_pause)
        } else {
            holder.ivPlay.setImageResource(drawable.ic_play)
        }
        val downloadFile = historyFileUiBean.downloadFile
        holder.tvFileName.text = downloadFile.customName
        // Only the date part of createTime is shown, using the pattern yyyy-MM-dd.
        holder.tvFileTime.text = DateFormatUtils.formatDate(downloadFile.createTime, "yyyy-MM-dd")
        val cardView = holder.cardView
        val editView = holder.ivEdit
        val downloadView = holder.ivDownload
        val deleteView = holder.ivDelete
        val playView = holder.ivPlay
        val checkBox = holder.checkBox
        // isSelect has three states: null means normal mode, and true or false means selection
        // mode with the checkbox checked or unchecked.
        if (historyFileUiBean.isSelect == null) {
            checkBox.visibility = View.GONE
            deleteView.visibility = View.VISIBLE
            editView.visibility = View.VISIBLE
            downloadView.visibility = View.VISIBLE
            val layoutParams = cardView.layoutParams
            // The card's layout params must be MarginLayoutParams; if they are null the bind
            // throws NullPointerException, and any other type would fail the cast.
            if (layoutParams != null) {
                val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
                // The normal-mode indent is dp_16, resolved through the app context; selection
                // mode sets the start margin back to 0.
                marginLayoutParams.marginStart =
                    CommonUtils.appContext.resources.getDimensionPixelOffset(dimen.dp_16)
                // Assigning layoutParams again makes the card request a layout, so the new margin
                // takes effect.
                cardView.layoutParams = marginLayoutParams
            } else {
                throw NullPointerException(
                    "null cannot be cast to non-null type android.view.ViewGroup.MarginLayoutParams"
                )
            }
        } else {
            checkBox.visibility = View.VISIBLE
            deleteView.visibility = View.GONE
            downloadView.visibility = View.GONE
            editView.visibility = View.GONE
            val layoutParams = cardView.layoutParams
            if (layoutParams != null) {
                val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
                marginLayoutParams.marginStart = 0
                cardView.layoutParams = marginLayoutParams
            } else {
                throw NullPointerException(
                    "null cannot be cast to non-null type android.view.ViewGroup.MarginLayoutParams"
                )
            }
            // Both false and true map directly to the checkbox state.
            checkBox.isChecked = historyFileUiBean.isSelect == true
        }
        // Listeners are set on every bind so that a recycled holder acts on its current item; the
        // codes are 0 delete, 1 download, 2 edit and 3 play.
        deleteView.setOnClickListener(
            ThrottleClickListener(400, ClickActionLambda(this, historyFileUiBean, 0))
        )
        downloadView.setOnClickListener(
            ThrottleClickListener(400, ClickActionLambda(this, historyFileUiBean, 1))
        )
        editView.setOnClickListener(
            ThrottleClickListener(400, ClickActionLambda(this, historyFileUiBean, 2))
        )
        playView.setOnClickListener(
            ThrottleClickListener(400, ClickActionLambda(this, historyFileUiBean, 3))
        )
        // The checkbox is not throttled; it reports the state read at click time.
        checkBox.setOnClickListener(
            { selectClick(this, historyFileUiBean.downloadFile, checkBox.isChecked) }
        )
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryFileViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView attaches the item view itself.
        val binding = ItemHistoryFileBinding.inflate(inflater, parent, false)
        return HistoryFileViewHolder(binding)
    }
}
