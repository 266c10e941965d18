/*
 * Holds the views of one album grid cell, taken once from the inflated item binding so that
 * MixedListAdapter in mode 0 can bind the cover, duration, order label and checkbox without
 * looking them up again.
 */
package album.ui

import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvaria.album.SquareFrameLayout
import com.melvaria.album.databinding.ItemAlbumBinding

class AlbumViewHolder(binding: ItemAlbumBinding) : RecyclerView.ViewHolder(binding.root) {
    val root: SquareFrameLayout = binding.root
    val coverImage: ImageView = binding.iv
    val timeText: TextView = binding.tvTime
    val orderText: TextView = binding.tvOrder
    val checkBox: CheckBox = binding.checkbox
}
