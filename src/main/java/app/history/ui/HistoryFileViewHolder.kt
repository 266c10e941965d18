/*
 * Row holder for a history file that looks up each view of the item binding once, so the adapter
 * can bind a row's checkbox, card, name, time and its play, delete, download and edit icons
 * without repeated lookups.
 */
package app.history.ui

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.melvaria.history.databinding.ItemHistoryFileBinding

class HistoryFileViewHolder(binding: ItemHistoryFileBinding) : RecyclerView.ViewHolder(binding.root) {
    val checkBox: AppCompatCheckBox = binding.rb
    val cardView: CardView = binding.cv
    val ivPlay: ImageView = binding.ivPlay
    val tvFileName: TextView = binding.tvFileName
    val tvFileTime: TextView = binding.tvFileTime
    val ivDelete: ImageView = binding.ivDelete
    val ivDownload: ImageView = binding.ivDownload
    val ivEdit: ImageView = binding.ivEdit
}
