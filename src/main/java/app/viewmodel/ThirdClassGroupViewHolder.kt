package app.viewmodel

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvaria.android.databinding.ItemThirdClassGroupBinding

/** A filter group's row: its title, and its classes in a nested list (an ItemAdapter of mode 0). */
class ThirdClassGroupViewHolder(val binding: ItemThirdClassGroupBinding) : RecyclerView.ViewHolder(binding.root) {
    val adapter = ItemAdapter(0) { _: FilterClassUiBean -> }

    init {
        binding.rvGroupItems.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvGroupItems.adapter = adapter
    }
}
