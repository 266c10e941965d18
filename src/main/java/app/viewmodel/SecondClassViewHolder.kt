/*
 * Holds one bound second-class row for a RecyclerView and gives the adapter view type 0 to match
 * it.
 */
package app.viewmodel

import androidx.recyclerview.widget.RecyclerView
import com.melvaria.android.databinding.ItemVoiceSecondClass1Binding

class SecondClassViewHolder(val binding: ItemVoiceSecondClass1Binding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val VIEW_TYPE = 0
    }
}
