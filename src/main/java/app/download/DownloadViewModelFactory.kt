package app.download

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import flow.g_2
import flow.i_2

class DownloadViewModelFactory(
        private val mainViewModel: DownloadViewModel,
        private val downloadFileListRepo: i_2
) :
        ViewModelProvider.Factory {
    /**
     * Reflective: modelClass needs a public (DownloadViewModel, g_2) constructor, else
     * getConstructor throws NoSuchMethodException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return modelClass.getConstructor(DownloadViewModel::class.java, g_2::class.java)
            .newInstance(mainViewModel, downloadFileListRepo)
    }
}
