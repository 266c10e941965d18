/*
 * Holds one inflated ItemMailBoxNameBinding so MailBoxAdapter can reach its tvTitle view.
 */
package app.mailbox

import androidx.recyclerview.widget.RecyclerView

import com.melvaria.android.user.databinding.ItemMailBoxNameBinding

class MailBoxViewHolder(val binding: ItemMailBoxNameBinding) : RecyclerView.ViewHolder(binding.root)
