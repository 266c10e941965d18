/*
 * Holds the root frame and the format-name text of one export-format row, taken from its view
 * binding for a RecyclerView adapter.
 */
package app.history.ui

import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvaria.history.databinding.ItemExportFileFormatBinding

/**
 * ViewHolder for the item_export_file_format.xml view.
 */
class FormatViewHolder(vb: ItemExportFileFormatBinding) : RecyclerView.ViewHolder(vb.root) {
    val root: FrameLayout = vb.root
    val formatName: TextView = vb.tvFormatName
}
