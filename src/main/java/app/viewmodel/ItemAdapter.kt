/*
 * Adapts a list to one of three row layouts, chosen once by the constructor's viewType: second
 * class rows, export file formats, or third class groups that each feed a nested adapter. Items
 * are held untyped as List<Any?> and the click callback as an untyped Function. Each bind casts
 * both to the types its mode expects, so callers must pass a matching list and callback. setItems
 * swaps the whole list and redraws every row.
 */
package app.viewmodel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.download.FormatBean
import app.history.ui.FormatViewHolder
import com.melvaria.android.databinding.ItemThirdClassGroupBinding
import com.melvaria.android.databinding.ItemVoiceSecondClass1Binding
import com.melvaria.history.databinding.ItemExportFileFormatBinding
import app.util.CoroutineUtils
import click.DebouncedClickListener

// viewType 0: second class items, 1: export file formats, other: third class groups
class ItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * All rows in one adapter share this mode; getItemViewType is not overridden, so the layout
     * choice reads this field instead of the per-row parameter.
     */
    val viewType: Int
    /**
     * Mode 0 and mode 1 call this with one argument, and the group mode calls it with two, so its
     * arity must match the mode.
     */
    var onItemClick: Function<Unit>

    @JvmField
    var items: List<Any?>?

    constructor(viewType: Int, onItemClick: Function1<*, Unit>) : super() {
        this.viewType = viewType
        this.onItemClick = onItemClick
        // Mode 1 starts with null, which getItemCount maps to zero; the other modes start with an
        // empty list because they dereference items with !!.
        items = if (viewType == 1) null else emptyList()
    }

    /**
     * Fixes the group mode (value 2, handled by the else branches), whose callback receives both
     * the group and the clicked item.
     */
    constructor(onItemClick: (ThirdClassGroupBean, FilterClassUiBean) -> Unit) : super() {
        viewType = 2
        this.onItemClick = onItemClick
        items = emptyList()
    }

    /**
     * Every mode does the same thing: replace the reference and redraw all rows, with no diffing.
     */
    fun setItems(newData: List<Any?>) {
        when(viewType){
            0 -> {
                this.items = newData
                notifyDataSetChanged()
            }
            1 -> {
                this.items = newData
                notifyDataSetChanged()
            }
            else -> {
                this.items = newData
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return when (viewType) {
            0 -> items!!.size
            // Only the format mode tolerates a null list.
            1 -> items?.size ?: 0
            else -> items!!.size
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (this.viewType) {
            0 -> {
                val binding = ItemVoiceSecondClass1Binding.inflate(
                    CoroutineUtils.getLayoutInflater(parent),
                    parent,
                    false
                )
                return SecondClassViewHolder(binding)
            }

            1 -> {
                val binding = ItemExportFileFormatBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                FormatViewHolder(binding).apply {
                    // Every format row draws its name in fake bold, set once when the holder is
                    // created, not on each bind.
                    formatName.paint.isFakeBoldText = true
                }
            }

            else -> {
                val binding = ItemThirdClassGroupBinding.inflate(
                    CoroutineUtils.getLayoutInflater(parent),
                    parent,
                    false
                )
                ThirdClassGroupViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        when (viewType) {
            0 -> {
                val secondClassViewHolder = holder as SecondClassViewHolder
                val secondClass = items!![position] as FilterClassUiBean
                val onItemClick = onItemClick as (FilterClassUiBean) -> Unit
                secondClassViewHolder.apply {
                    binding.text1.isSelected = secondClass.isSelected
                    binding.text1.paint.isFakeBoldText = secondClass.isSelected
                    binding.text1.text = secondClass.showName
                    // The listener is set again on each bind, so a recycled view reports the item
                    // it currently shows.
                    binding.text1.setOnClickListener {
                        onItemClick.invoke(secondClass)
                    }
                }
            }

            1 -> { // format
                val itemHolder = holder as FormatViewHolder
                // Uses the holder's current adapter position rather than the passed one; if that
                // falls outside the list (for example -1), getOrNull yields null and the bind
                // returns, leaving the view's earlier content.
                val position = holder.bindingAdapterPosition
                val item = items?.getOrNull(position) as FormatBean? ?: return
                holder.apply {
                    root.setOnClickListener(
                        DebouncedClickListener(400) {
                            (onItemClick as (FormatBean) -> Unit).invoke(item)
                        }
                    )
                    root.isSelected = item.isSelected
                    formatName.text = item.name
                }
            }

            else -> {
                val groupViewHolder = holder as ThirdClassGroupViewHolder
                val groupBean = items!![position] as ThirdClassGroupBean
                val onItemClick = onItemClick as (ThirdClassGroupBean, FilterClassUiBean) -> Unit

                groupViewHolder.apply {
                    binding.tvGroupTitle.text = groupBean.groupTitle
                    // Captures this group so that a click inside the nested list reports the group
                    // together with the clicked item.
                    val callback: (FilterClassUiBean) -> Unit = { voiceItem ->
                        onItemClick(groupBean, voiceItem)
                    }

                    // Reassigned on every bind because a recycled holder may previously have shown
                    // a different group.
                    adapter.onItemClick = callback
                    adapter.setItems(groupBean.items)
                }
            }
        }
    }
}
