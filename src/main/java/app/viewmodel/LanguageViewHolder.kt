/*
 * Holds one language search row whose root view is itself the TextView exposed as text.
 */
package app.viewmodel

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvaria.android.databinding.ItemSearchLanguageBinding

class LanguageViewHolder(vb: ItemSearchLanguageBinding) : RecyclerView.ViewHolder(vb.root){
    val text: TextView = vb.root
}
