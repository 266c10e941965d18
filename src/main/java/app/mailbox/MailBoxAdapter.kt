/*
 * Shows each string of items as one clickable text row in a RecyclerView and hands that row's
 * string to onItemClick. Rows inflate ItemMailBoxNameBinding, are held by MailBoxViewHolder, and
 * read items only when bound.
 */
package app.mailbox

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView


import com.melvaria.android.user.databinding.ItemMailBoxNameBinding

class MailBoxAdapter(val onItemClick: (String?) -> Any?) : RecyclerView.Adapter<MailBoxViewHolder>() {
    var items: List<String>? = null

    override fun getItemCount(): Int {
        // A null list counts as zero rows.
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: MailBoxViewHolder, position: Int) {
        // Indexed by holder.bindingAdapterPosition, not position; a null list leaves the title null.
        val mail = items?.get(holder.bindingAdapterPosition)
        val binding = holder.binding
        binding.tvTitle.setText(mail)
        // The click passes the string captured when this row was bound.
        binding.tvTitle.setOnClickListener { onItemClick(mail) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MailBoxViewHolder {
        val binding = ItemMailBoxNameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MailBoxViewHolder(binding)
    }
}
