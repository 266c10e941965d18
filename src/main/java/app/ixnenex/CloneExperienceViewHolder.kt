/*
 * View holder that keeps the whole item binding so adapters can reach its views directly.
 */
package app.ixnenex

import androidx.recyclerview.widget.RecyclerView
import com.melvaria.android.databinding.ItemExperienceCloneBinding

class CloneExperienceViewHolder(val binding: ItemExperienceCloneBinding) :
    RecyclerView.ViewHolder(binding.root)
