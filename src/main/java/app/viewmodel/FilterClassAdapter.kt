package app.viewmodel

import album.ui.DiffItemCallback
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.s0_2
import app.flow.ProviderLambda
import app.ui.ItemClickListener2
import com.melvaria.android.databinding.ItemVoiceFirstClassBinding
import util.layoutInflater

/**
 * 筛选类别列表适配器
 */
class FilterClassAdapter(
    val onItemClick: VoiceBeanActions,
) : s0_2<FilterClassUiBean, TextViewHolder>(DiffItemCallback(6)) {

    /**
     * 保存RecyclerView引用，用于ViewPager2页面切换时滚动
     */
    lateinit var recyclerView: RecyclerView

    internal val lazyHelper by lazy(ProviderLambda(this, 21))

    override fun g(
        holder: TextViewHolder,
        position: Int,
    ) {
        val item = c.f.get(position) as FilterClassUiBean
        holder.titleView.run {
            // The selected flag drives both the selector state and the fake bold, so the two
            // always agree.
            isSelected = item.selected
            paint.isFakeBoldText = item.selected
            text = item.showName
            setOnClickListener(ItemClickListener2(this@FilterClassAdapter, position, 2))
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches holder views itself.
     */
    override fun h(
        parent: RecyclerView,
        viewType: Int,
    ): TextViewHolder = TextViewHolder(ItemVoiceFirstClassBinding.inflate(parent.layoutInflater, parent, false))
}
