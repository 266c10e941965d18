package app.mailbox

import android.view.LayoutInflater

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.b1_2

import album.ui.MultiClickListener
import app.flow.DispatchLambda

import com.melvaria.android.user.databinding.ItemMailBoxNameBinding

class MailBoxAdapter(val onItemClick: DispatchLambda) : b1_2<MailBoxViewHolder>() {
    /**
     * Null until assigned; a null list is counted as zero rows.
     */
    var items: List<String>? = null

    override fun a(): Int {
        return items?.size ?: 0
    }

    override fun g(holder: MailBoxViewHolder, position: Int) {
        // Indexed by holder.c(), not position; a null list leaves the title null.
        val mail = items?.get(holder.c())
        val binding = holder.binding
        binding.tvTitle.setText(mail)
        // Each bind installs a fresh listener carrying this row's mail string.
        binding.tvTitle.setOnClickListener(MultiClickListener(9, this, mail))
    }

    override fun h(parent: RecyclerView, viewType: Int): MailBoxViewHolder {
        val binding = ItemMailBoxNameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MailBoxViewHolder(binding)
    }
}
