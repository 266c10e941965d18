/*
 * Holder for one language option row; it keeps the owning adapter and the row binding for binding
 * data and handling clicks.
 */
package app.ui2

import androidx.recyclerview.widget.b2_2
import com.melvaria.android.databinding.ItemLanguageOptionBinding

/**
 * 语言选项ViewHolder
 */
class LanguageViewHolder(val adapter: LanguageListAdapter, val binding: ItemLanguageOptionBinding) : b2_2(binding.getRoot()) {
    companion object {
        val VIEW_TYPE: Int = 0
    }
}
