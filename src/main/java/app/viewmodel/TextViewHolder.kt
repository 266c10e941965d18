/*
 * Holds one first-class list row and exposes its text1 view as the title to fill.
 */
package app.viewmodel

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvaria.android.databinding.ItemVoiceFirstClassBinding

class TextViewHolder(vb: ItemVoiceFirstClassBinding) : RecyclerView.ViewHolder(vb.root) {
    val titleView: TextView = vb.text1
}
