/*
 * A RecyclerView holder that keeps the product-benefit item binding and uses its root as the item
 * view.
 */
package purchase.ui

import androidx.recyclerview.widget.RecyclerView
import com.melvaria.android.purchase.databinding.ItemProductBenefitBinding

internal class BenefitViewHolder(public val binding: ItemProductBenefitBinding) :
    RecyclerView.ViewHolder(binding.root)
