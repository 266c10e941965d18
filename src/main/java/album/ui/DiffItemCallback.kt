package album.ui

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/**
 * The list adapters' DiffUtil callback. kind names the list it serves; every list's rows compare
 * by equality (the data-class rows by their fields), as the same item and as the same content.
 */
class DiffItemCallback<T : Any>(val kind: Int) : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}
