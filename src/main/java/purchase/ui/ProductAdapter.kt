/*
 * Shows SkuItem products in a RecyclerView and marks one row as selected. Each item is bound into
 * a TTS row or a clone row, chosen by its concrete type. Callers pass a list to setItems, which
 * assigns items, resolves selectedIndex from selectedId and redraws the rows. A row tap hands the
 * adapter and that row's item to onItemClickListener, so the caller can change the selection.
 * selectedIndex, selectedId and items are public mutable state, read both by binding and by
 * selectedItem.
 */
package purchase.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.purchase3.CloneProductUIBean
import app.purchase3.SkuItem
import app.purchase3.TTSProductUIBean
import app.voice2.CommonUtils
import com.bumptech.glide.Glide
import com.melvaria.android.purchase.databinding.ItemCloneValueAddedBinding
import com.melvaria.android.purchase.databinding.ItemTtsValueAddedBinding
import com.melvaria.base.R

class ProductAdapter(
    internal val onItemClickListener: (ProductAdapter, SkuItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Index into items of the highlighted row; it stays 0 when nothing matches selectedId, so with
     * an empty list selectedItem returns null.
     */
    var selectedIndex = 0 // 默认选中第一个
    /**
     * Only read inside indexOfSelectedId, which setItems calls, so it must be set before setItems
     * to take effect.
     */
    var selectedId: String? = null
    var items: List<SkuItem>? = null

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * The type comes from the item at selectedIndex rather than from position: 1 for
     * TTSProductUIBean, 2 for CloneProductUIBean, 0 when no item sits there.
     */
    override fun getItemViewType(position: Int): Int {
        return when(items?.getOrNull(selectedIndex)) {
            null -> 0
            is TTSProductUIBean -> 1
            is CloneProductUIBean -> 2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position0: Int) {
        holder as BaseBindingViewHolder
        // The holder's current adapter position is used instead of the passed index; an
        // out-of-range position gives null and the row is left unbound.
        val position = holder.bindingAdapterPosition
        val item = items?.getOrNull(position)
        if (item == null) return
        holder.binding.root.setOnClickListener {
            onItemClickListener(this, item)
        }
        // Only the row whose position equals selectedIndex is flagged; after changing
        // selectedIndex, rows show it only once they are rebound.
        holder.binding.root.isSelected = selectedIndex == position
        when (holder) {
            is TtsViewHolder -> {
                val sbinding = holder.binding as ItemTtsValueAddedBinding
                if (item is TTSProductUIBean) {
                    sbinding.tvAmount.text = item.amount
                    sbinding.tvPrice.text = item.currentPrice
                }
            }

            is CloneViewHolder -> {
                val sbinding = holder.binding as ItemCloneValueAddedBinding
                if (item is CloneProductUIBean) {
                    sbinding.tvCycle.text = item.title
                    sbinding.tvPrice.text = item.currentPrice
                    sbinding.tvDesc.text = item.desc

                    // The image label is hidden on every bind so a recycled row does not keep an
                    // earlier item's label; it is shown again only for an item without a discount
                    // price whose skuInfo.label is non-null.
                    sbinding.ivLabel.isInvisible = true
                    val discountPrice = item.discountPrice
                    if (discountPrice != null) {
                        //显示价格标签
                        sbinding.discountPriceLabel.isVisible = true
                        //促销标签
                        sbinding.tvDiscountPrice.text = discountPrice
                        // With a discount label shown, the end padding is dp_55; the branch
                        // without it uses dp_15 on both sides.
                        sbinding.llSkuDescription.setPaddingRelative(
                            CommonUtils.appContext.resources.getDimensionPixelOffset(R.dimen.dp_15),
                            0,
                            CommonUtils.appContext.resources.getDimensionPixelOffset(R.dimen.dp_55),
                            0
                        )
                    } else {
                        sbinding.discountPriceLabel.isGone = true
                        val label = item.skuInfo.label
                        if (label != null) {
                            sbinding.ivLabel.isVisible = true
                            Glide.with(CommonUtils.appContext)
                                .load(label.url)
                                .into(sbinding.ivLabel)
                        }
                        sbinding.llSkuDescription.setPaddingRelative(
                            CommonUtils.appContext.resources.getDimensionPixelOffset(R.dimen.dp_15),
                            0,
                            CommonUtils.appContext.resources.getDimensionPixelOffset(R.dimen.dp_15),
                            0
                        )
                    }
                }
            }
        }
    }

    /**
     * Types 1 and 2 from getItemViewType map to their bindings; type 0, which arises when no item
     * exists at selectedIndex, throws IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val sbinding = ItemTtsValueAddedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TtsViewHolder(sbinding)
            }
            2 -> {
                val sbinding = ItemCloneValueAddedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CloneViewHolder(sbinding)
            }
            else -> throw IllegalArgumentException("illegal viewType")
        }
    }

    /**
     * Scans every item and keeps the last index whose skuInfo.id equals selectedId, so ids [a, b,
     * a] with selectedId a give 2; a null or empty id, a null list or no match give 0.
     */
    fun indexOfSelectedId(): Int {
        var index = 0
        if (!selectedId.isNullOrEmpty()) {
            items?.forEachIndexed { i, it ->
                if (it.skuInfo.id == selectedId) {
                    index = i
                }
            }
        }
        return index
    }

    fun selectedItem(): SkuItem? =
        items?.getOrNull(selectedIndex)

    /**
     * JvmName is needed because the generated setter of the items property already has the JVM
     * signature setItems(List); items is assigned first because indexOfSelectedId reads it.
     */
    @JvmName("replaceItems")
    fun setItems(items: List<SkuItem>?) {
        this.items = items
        selectedIndex = indexOfSelectedId()
        notifyDataSetChanged()
    }

    class TtsViewHolder(vb: ItemTtsValueAddedBinding) : BaseBindingViewHolder(vb)

    class CloneViewHolder(vb: ItemCloneValueAddedBinding) : BaseBindingViewHolder(vb)
}
