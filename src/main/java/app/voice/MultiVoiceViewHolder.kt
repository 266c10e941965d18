/*
 * Holds one row's binding so the adapter can reach its views.
 */
package app.voice

import androidx.recyclerview.widget.RecyclerView
import com.melvaria.android.databinding.ItemMultiVoiceBinding

class MultiVoiceViewHolder(val binding: ItemMultiVoiceBinding) :
    RecyclerView.ViewHolder(binding.root)
