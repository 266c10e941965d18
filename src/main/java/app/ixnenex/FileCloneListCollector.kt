/*
 * Receives each clone file list, hands it to the file adapter's differ, and then enables or
 * disables the import and clone controls from the view model's pending file count.
 */
package app.ixnenex

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.core.content.ContextCompat
import com.melvaria.android.databinding.ActivityFileCloneBinding
import com.melvaria.android.ui.ixnenex.FileCloneActivity
import com.melvaria.common.R

class FileCloneListCollector(private val activity: FileCloneActivity) {
    suspend fun emit(list: List<CloneLogBean>) {
        (activity.fileAdapter.items as AsyncListDiffer<CloneLogBean>).submitList(list)
        val binding = activity.binding as ActivityFileCloneBinding
        // The count comes from pendingFiles, not from the submitted list, so the two sizes can
        // differ.
        val selectedCount = activity.viewModel.pendingFiles.size
        // Importing is only possible while fewer than 25 files are in the list
        if (selectedCount < 25) {
            binding.cvImportLocal.isEnabled = true
            binding.cvImportUrl.isEnabled = true
            binding.tvImportLocal.setTextColor(ContextCompat.getColor(activity, R.color.text_primary))
            binding.tvImportUrl.setTextColor(ContextCompat.getColor(activity, R.color.text_primary))
        } else {
            binding.cvImportLocal.isEnabled = false
            binding.cvImportUrl.isEnabled = false
            binding.tvImportLocal.setTextColor(ContextCompat.getColor(activity, R.color.text_hint))
            binding.tvImportUrl.setTextColor(ContextCompat.getColor(activity, R.color.text_hint))
        }
        // Cloning needs at least one pending file: 0 disables it, while 25 keeps it on even with
        // imports off.
        binding.tvClone.isEnabled = selectedCount > 0
    }
}
