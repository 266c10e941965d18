/*
 * Shows each filter class as one title view whose selected state and fake-bold text both follow
 * item.isSelected, and passes taps to ItemClickListener2 with the adapter, the row's position and
 * 2. FilterPageChangeCallback reads the recyclerView field, so it must be assigned before a page
 * change arrives. lazyHelper casts the ProviderLambda result to that callback on first access
 * only.
 */
package app.viewmodel

import album.ui.DiffItemCallback
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ListAdapter
import app.flow.ProviderLambda
import app.ui.ItemClickListener2
import com.melvaria.android.databinding.ItemVoiceFirstClassBinding
import app.util.CoroutineUtils

/**
 * 筛选类别列表适配器
 */
class FilterClassAdapter(
    val onItemClick: VoiceBeanActions,
) : ListAdapter<FilterClassUiBean, TextViewHolder>(DiffItemCallback(6)) {

    /**
     * 保存RecyclerView引用，用于ViewPager2页面切换时滚动
     */
    lateinit var recyclerView: RecyclerView

    internal val lazyHelper = lazy { ProviderLambda(this, 21)() as FilterPageChangeCallback }

    override fun onBindViewHolder(
        holder: TextViewHolder,
        position: Int,
    ) {
        val item = currentList.get(position) as FilterClassUiBean
        holder.titleView.run {
            isSelected = item.isSelected
            paint.isFakeBoldText = item.isSelected
            text = item.showName
            setOnClickListener { v ->
                val pos = holder.bindingAdapterPosition
                // The position is read when the click happens, not when the row is bound, so a
                // moved holder reports its current row. NO_POSITION, which comes from a pending
                // removal or layout, drops the click.
                if (pos != RecyclerView.NO_POSITION) ItemClickListener2(this@FilterClassAdapter, pos, 2).onClick(v)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: android.view.ViewGroup,
        viewType: Int,
    ): TextViewHolder = TextViewHolder(ItemVoiceFirstClassBinding.inflate(CoroutineUtils.layoutInflater(parent), parent, false))
}
