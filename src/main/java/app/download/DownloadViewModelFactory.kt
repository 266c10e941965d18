/*
 * Builds view models that take the shared DownloadViewModel and a Flow, giving the same two
 * instances to every class it creates.
 */
package app.download

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.flow.Flow

class DownloadViewModelFactory(
        private val mainViewModel: DownloadViewModel,
        private val downloadFileListRepo: Flow<Any?>
) :
        ViewModelProvider.Factory {
    /**
     * Reflective: modelClass needs a public (DownloadViewModel, Flow) constructor, else
     * getConstructor throws NoSuchMethodException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Parameter types must match exactly, so a constructor declared with a narrower flow type
        // is not found.
        return modelClass.getConstructor(DownloadViewModel::class.java, Flow::class.java)
            .newInstance(mainViewModel, downloadFileListRepo)
    }
}
