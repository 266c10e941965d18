/*
 * Keeps an ItemSkuFlyerBinding and uses its root as the b2_2 item view.
 */
package purchase.ui

import androidx.recyclerview.widget.b2_2
import com.melvaria.android.purchase.databinding.ItemSkuFlyerBinding

class SkuFlyerViewHolder(val binding: ItemSkuFlyerBinding) : b2_2(binding.root)
