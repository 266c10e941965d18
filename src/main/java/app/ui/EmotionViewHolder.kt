/*
 * Holds one emotion list row whose root view is itself a TextView, exposed directly for binding.
 */
package app.ui

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvaria.android.databinding.ItemSelectEmotionBinding

class EmotionViewHolder(binding: ItemSelectEmotionBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val textView: TextView = binding.root
}
