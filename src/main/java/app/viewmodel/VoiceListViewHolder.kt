/*
 * Holds the views of one voice list row, taken once from the item binding so the adapter can bind
 * data without looking them up again; the card is the row's root.
 */
package app.viewmodel

import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.melvaria.android.databinding.ItemVoiceListBinding

class VoiceListViewHolder(vb: ItemVoiceListBinding) : RecyclerView.ViewHolder(vb.root) {
   val cardView: CardView = vb.root
   val ivIcon: ImageView = vb.ivIcon
   val tvName: TextView = vb.tvName
   val tvLanguage: TextView = vb.tvLanguage
   val ivStar: ImageView = vb.ivStar
   val ivPlay: ImageView = vb.ivPlay
   val ivVip: ImageView = vb.ivVip
}
