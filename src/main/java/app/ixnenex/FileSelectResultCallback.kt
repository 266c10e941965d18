/*
 * Handles the result of a file picker for FileCloneActivity. A non-empty list of Uris is counted
 * and handed to the view model's importUris. The result is cast to a nullable Uri list, so a null
 * or empty result does nothing.
 */
package app.ixnenex

import androidx.activity.result.ActivityResultCallback
import com.google.android.play.core.appupdate.b_2
import com.melvaria.android.ui.ixnenex.FileCloneActivity
import kotlinx.coroutines.launch
import java.io.File
import android.net.Uri

class FileSelectResultCallback(private val activity: FileCloneActivity, private val category: Int) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        // Both category branches do the same work, so the category value does not change the
        // outcome.
        when (category) {
            0 -> {
                val files = result as List<Uri>?
                if (files != null && files.isNotEmpty()) {
                    b_2.p("Cloning_Upload_File_Numbers", "FileNumbers" to files.size)
                    activity.viewModel.importUris(files)
                }
            }

            else -> {
                val sourceList = result as List<Uri>?
                if (sourceList != null && sourceList.isNotEmpty()) {
                    b_2.p("Cloning_Upload_File_Numbers", "FileNumbers" to sourceList.size)
                    val viewModel = activity.viewModel
                    viewModel.importUris(sourceList)
                }
            }
        }
    }
}
