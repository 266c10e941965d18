package app.ixnenex

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.melvaria.android.databinding.ItemCloneFileBinding
import com.melvaria.android.databinding.ItemCloneFileErrorBinding

/** The rows of the file clone list: an imported file, or an import that failed. */
open class CloneFileBaseHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

class CloneFileViewHolder(binding: ItemCloneFileBinding) : CloneFileBaseHolder(binding) {
    val tvFileName = binding.tvName
    val switchNoiseReduction = binding.switchNoiseReduction
    val ivPlay = binding.ivPlay
    val deleteButton = binding.ivDelete
}

class ErrorCloneViewHolder(binding: ItemCloneFileErrorBinding) : CloneFileBaseHolder(binding) {
    val tvError = binding.tvError
}

/** A file row's noise-reduction switch: hands the file and the switch's new state to the adapter's forwarder. */
class HolderItemClickListener(
    private val holder: CloneFileViewHolder,
    private val adapter: CloneFileAdapter,
    private val bean: CloneLogBean,
    private val kind: Int
) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        @Suppress("UNCHECKED_CAST")
        (adapter.selection as (CloneLogBean, Boolean) -> Unit)(bean, holder.switchNoiseReduction.isChecked)
    }
}
