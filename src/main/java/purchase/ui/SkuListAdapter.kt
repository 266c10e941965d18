/*
 * Binds flyer SKU items into RecyclerView rows: the name, an optional save label, the real price
 * and a struck-through average price, with selection tracked by position. Every created row also
 * registers this adapter as the layout listener of its two price TextViews. onLayoutChange then
 * shrinks their text size one step at a time until the text fits, using one shared scratch Paint.
 * findSelectedIndex turns selectedSkuId into a list position.
 */
package purchase.ui

import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.purchase3.FlyerProductUiBean
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import app.voice2.CommonUtils.appContext
import com.melvaria.android.purchase.R
import com.melvaria.android.purchase.databinding.ItemSkuFlyerBinding

class SkuListAdapter(onItemClickListener: (FlyerProductUiBean) -> Unit) :
    RecyclerView.Adapter<SkuFlyerViewHolder>(),
    View.OnLayoutChangeListener {

    /**
     * A null list gives zero items and makes onBindViewHolder return without binding.
     */
    var skus: List<FlyerProductUiBean>? = null

    internal val onItemClick: (FlyerProductUiBean) -> Unit = onItemClickListener
    var selectedSkuId: String? = null
    /**
     * Only this position decides the selected state on bind. selectedSkuId is read only by
     * findSelectedIndex.
     */
    var selectedPosition: Int = 0

    /**
     * Scratch paint shared by every row. It is overwritten from the target view's paint on each
     * layout change, so nothing carries over between views.
     */
    private val moveReusablePaint = Paint()

    override fun getItemCount(): Int = skus?.size ?: 0

    override fun onBindViewHolder(holder: SkuFlyerViewHolder, position: Int) {
        // Reads bindingAdapterPosition rather than the passed position, and leaves the row
        // untouched when that index is outside the list.
        val item = skus?.getOrNull(holder.bindingAdapterPosition) ?: return
        with(holder.binding) {
            root.setOnClickListener { onItemClick(item) }
            root.isSelected = selectedPosition == holder.bindingAdapterPosition
            with(item.sku) {
                tvName.text = skuInfo.name
                if (!saveMark.isNullOrBlank()) {
                    tvDiscount.text = appContext.getString(R.string.purchase_save_label, saveMark!!)
                    tvDiscount.visibility = View.VISIBLE
                } else {
                    tvDiscount.visibility = View.GONE
                }

                tvPriceReal.text = item.realAverage.trim()
                item.averagePrice?.let {
                    // The strikethrough span covers the whole trimmed text, from 0 to its length.
                    tvPrice.text = SpannableString(it.trim()).apply { setSpan(StrikethroughSpan(), 0, length, 0) }
                    tvPrice.visibility = View.VISIBLE
                } ?: run {
                    tvPrice.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkuFlyerViewHolder {
        val viewHolder =
            SkuFlyerViewHolder(
                ItemSkuFlyerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        viewHolder.binding.tvPriceReal.addOnLayoutChangeListener(this)
        viewHolder.binding.tvPrice.addOnLayoutChangeListener(this)
        return viewHolder
    }

    /**
     * Returns 0 for a null or empty id and for an id not found (-1 is mapped to 0). indexOfLast
     * picks the last duplicate: ids [a, b, a] with id a gives 2.
     */
    fun findSelectedIndex(): Int {
        val id = selectedSkuId ?: return 0
        if (id.isEmpty()) return 0
        val index =
            skus?.indexOfLast { it.sku.skuInfo.id == id } ?: 0
        return if (index < 0) 0 else index
    }

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        if (v !is TextView) return
        val text = v.text ?: return
        // Copies the view's current paint so trial sizes never touch the view until a fit is
        // found.
        moveReusablePaint.set(v.paint)
        var shrinked = false
        while (true) {
            val path = Path()
            moveReusablePaint.getTextPath(text.toString(), 0, text.toString().length, 0f, 0f, path)
            val fitTextBounds = RectF()
            path.computeBounds(fitTextBounds, true)
            val fitTextSize = Size(fitTextBounds.width().toInt(), fitTextBounds.height().toInt())
            // Usable text width: for a view 200 px wide with compound padding 10 and 10, this is
            // 180.
            val lineWidth = right - left - v.compoundPaddingLeft - v.compoundPaddingRight
            // Stops when the glyph path fits the full view width and the measured advance fits the
            // padded width.
            if (fitTextSize.width <= (right - left) && moveReusablePaint.measureText(text.toString()) <= lineWidth) break
            // Shrinks by one pixel per pass and retries with a fresh path.
            moveReusablePaint.textSize = moveReusablePaint.textSize - 1
            shrinked = true
        }
        // If the text already fit, it returns without writing the paint, so no redraw is
        // scheduled.
        if (!shrinked) return
        // Copies every attribute of the shrunk paint, including its text size, into the view's own
        // paint, then asks for a redraw from any thread.
        v.paint.set(moveReusablePaint)
        v.postInvalidate()
    }
}
