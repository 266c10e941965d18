package app.history.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.play.core.appupdate.b_2
import kotlinx.coroutines.launch

/**
 * The navigation collector of ExportFileFragment for another version of VoiceExportViewModel
 * (navigation, pickFile, closeForResult); this view model exports through the fragment's result
 * requesters instead. Kept out of the build.
 */
fun ExportFileFragment.collectNavigation() {
        lifecycleScope.launch {
            // Navigation is handled only while at least STARTED. A file picker opens, then the
            // screen closes with a result.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.navigation.collect {
                    b_2.o("view_create_zip_page")
                    pickFile(it.first, it.second)
                    closeForResult()
                }
            }
        }
}
