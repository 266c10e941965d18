/*
 * Shows purchase products in a RecyclerView and marks the row at selectedIndex as selected.
 * Callers set items, selectedIndex or selectedId directly and then call refresh. findSelectedIndex
 * turns selectedId into an index but does not store it. Each row's click listener is built from
 * this adapter and its item.
 */
package purchase.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melvaria.android.purchase.databinding.ItemPurchaseBinding
import album.ui.MultiClickListener
import app.purchase3.ProductUiBean
import app.voice2.CommonUtils
import android.text.SpannableString
import android.text.style.StrikethroughSpan

class PurchaseAdapter(val onItemClick: (ProductUiBean) -> Unit) :
        RecyclerView.Adapter<PurchaseViewHolder>() {

    var selectedIndex: Int = 0
    var items: List<ProductUiBean>? = null
    var selectedId: String? = null

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: PurchaseViewHolder, position: Int) {
        // Uses bindingAdapterPosition; if it is not a valid index, getOrNull yields null and the
        // row is left unbound.
        val index = holder.bindingAdapterPosition
        items?.getOrNull(index)?.let { item ->
            holder.vb.run {
                root.setOnClickListener(MultiClickListener(2, this@PurchaseAdapter, item))
                root.isSelected = selectedIndex == index

                tvCycle.text = item.title
                tvCurrentPrice.text = item.currentPrice
                // Both branches set visibility, so a recycled row never keeps the previous item's
                // state; the strike covers the whole price text.
                item.originalPrice?.let {
                    tvOriginalPrice.isVisible = true
                    tvOriginalPrice.text = SpannableString(it).apply { setSpan(StrikethroughSpan(), 0, length, 0) }
                }
                    ?: run { tvOriginalPrice.isVisible = false }

                item.skuInfo.run {
                    if (label != null) {
                        ivLabel.isVisible = true
                        Glide.with(CommonUtils.appContext).load(label!!.url).into(ivLabel)
                    } else {
                        // With no label the icon stays invisible and keeps its space, whereas a
                        // missing original price is removed from the layout.
                        ivLabel.isInvisible = true
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PurchaseViewHolder {
        return PurchaseViewHolder(
                ItemPurchaseBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                ),
        )
    }

    fun findSelectedIndex(): Int {
        // Returns the last index whose skuInfo.id equals selectedId. It returns 0 when selectedId
        // is null or empty, items is null, or nothing matches. For example, ids a, b, c with
        // selectedId b give 1.
        var selectedIndex = 0

        if (selectedId?.isNotEmpty() == true)
            items?.forEachIndexed { index, productUiBean ->
                if (productUiBean.skuInfo.id == selectedId) {
                    selectedIndex = index
                }
            }

        return selectedIndex
    }

    /** Rebinds every row after items or selectedIndex was replaced. */
    fun refresh() = notifyDataSetChanged()
}
