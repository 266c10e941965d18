/*
 * Holds one purchase row's binding for PurchaseAdapter to fill.
 */
package purchase.ui

import androidx.recyclerview.widget.RecyclerView
import com.melvaria.android.purchase.databinding.ItemPurchaseBinding

class PurchaseViewHolder(val vb: ItemPurchaseBinding) : RecyclerView.ViewHolder(vb.root)
