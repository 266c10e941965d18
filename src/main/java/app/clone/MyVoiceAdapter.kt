/*
 * Shows the user's voices in a RecyclerView, or a single empty-state row when the list is empty.
 * Tapping the empty row's text opens VoiceCloningActivity. Each AbstractIxneNex row gets two click
 * listeners: one on its root with type 0 and one on its edit icon with type 1. Both are
 * VoiceItemClickListener, which reaches the fragment through this adapter's callback.
 */
package app.clone

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BindingViewHolder
import com.melvaria.android.R
import com.melvaria.android.databinding.ItemMyVoiceBinding
import com.melvaria.common.databinding.LayoutEmptyBinding
import com.melvaria.common.reposity.net.bean.AbstractIxneNex
import com.melvaria.common.reposity.net.bean.MyVoiceItem
import app.voice2.AppContext
import androidx.viewbinding.ViewBinding
import android.content.Intent
import com.melvaria.android.ui.ixnenex.VoiceCloningActivity

class MyVoiceAdapter(val callback: MyVoiceCallback) :
    RecyclerView.Adapter<BindingViewHolder<ViewBinding>>() {

    /**
     * Rows read this list directly by position.
     */
    val list = ArrayList<MyVoiceItem>()
    override fun onBindViewHolder(holder: BindingViewHolder<ViewBinding>, position: Int) {
        val binding = holder.binding
        when (binding) {
            is LayoutEmptyBinding -> {
                binding.tv.text = AppContext.get().getString(R.string.hint_clone_voice_empty)
                binding.tv.setOnClickListener { callback.fragment.startActivity(Intent(it.context, VoiceCloningActivity::class.java)) }
            }

            is ItemMyVoiceBinding -> {
                // getOrNull leaves the row untouched if the position is past the end of the list.
                list.getOrNull(position)?.let {
                    binding.tvName.text = it.voiceName
                    binding.tvSubName.text = it.subName
                    AppContext.get()

                    if (it is AbstractIxneNex) {
                        binding.root.setOnClickListener(VoiceItemClickListener(this, it, 0))
                        binding.ivEdit.setOnClickListener(VoiceItemClickListener(this, it, 1))
                        // The label icon is hidden only for AbstractIxneNex items; other items
                        // keep whatever state the recycled view had.
                        binding.ivLabel.setVisibility(View.GONE)
                    }
                }
            }
        }
    }

    /**
     * An empty list still yields a count of 1, so the empty-state row appears; for example, 3
     * items give a count of 3.
     */
    override fun getItemCount() = if (list.isEmpty()) 1 else list.size


    /**
     * Type 1 is the empty row and type 0 a voice item; onCreateViewHolder maps any type other than
     * 0 to the empty layout.
     */
    override fun getItemViewType(position: Int) = if (list.isEmpty()) 1 else 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ViewBinding> {
        val binding = when (viewType) {
            0 -> ItemMyVoiceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            else -> LayoutEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        return BindingViewHolder(binding)
    }

}
