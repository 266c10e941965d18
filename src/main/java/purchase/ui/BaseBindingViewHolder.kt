/*
 * Holds a view binding whose root view becomes the holder's item view.
 */
package purchase.ui

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseBindingViewHolder(vb: ViewBinding) : RecyclerView.ViewHolder(vb.root) {
    val binding: ViewBinding = vb
}
