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
