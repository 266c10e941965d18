/*
 * Shows a list of benefits, each drawn as an icon whose activated state is set per item, beside a
 * text label. Item diffing is left to the supplied callback through ListAdapter.
 */
package purchase.ui

import android.view.LayoutInflater
import album.ui.DiffItemCallback
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.b2_2
import androidx.recyclerview.widget.ListAdapter
import com.melvaria.android.purchase.databinding.ItemProductBenefitBinding

class BenefitAdapter(diffCallback: DiffItemCallback<Any>) :
    ListAdapter<Any, b2_2>(diffCallback) {

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): b2_2 {
        return BenefitViewHolder(
            ItemProductBenefitBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: b2_2, position: Int) {
        // This cast holds because onCreateViewHolder builds a BenefitViewHolder for every view
        // type.
        with(holder as BenefitViewHolder) {
            // Each item is a pair of (activated state, label)
            val (state, label) = getItem(bindingAdapterPosition) as Pair<*, *>
            binding.apply {
                // The pair's first element must be a Boolean and the second a CharSequence; any
                // other type throws ClassCastException here.
                iv.isActivated = state as Boolean
                tv.text = label as CharSequence
            }
        }
    }
}
