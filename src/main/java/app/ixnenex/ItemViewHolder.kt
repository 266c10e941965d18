/*
 * Abstract RecyclerView holder base that adds nothing to ViewHolder.
 */
package app.ixnenex

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ItemViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
}
