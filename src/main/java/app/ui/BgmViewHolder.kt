/*
 * Holds one list row's views from an ItemBgmBinding, so a RecyclerView adapter can set them
 * without looking them up again.
 */
package app.ui

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvaria.android.databinding.ItemBgmBinding

class BgmViewHolder(vb: ItemBgmBinding) : RecyclerView.ViewHolder(vb.root) {
    /**
     * This is the same view that the base ViewHolder receives as itemView.
     */
    val root: FrameLayout = vb.root
    val icon: ImageView = vb.ivIcon
    val name: TextView = vb.tvName
    val language: TextView = vb.tvLanguage
    val play: ImageView = vb.ivPlay
}
