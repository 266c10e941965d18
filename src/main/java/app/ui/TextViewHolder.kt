/*
 * Holds a list row whose view is itself a TextView.
 */
package app.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class TextViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val textView = view as TextView
}
