/*
 * Calls b_2.o with "save_page_Share", then has the view model share the exported file using the
 * fragment's context.
 */
package app.history.ui

import com.google.android.play.core.appupdate.b_2

@Suppress("FunctionName")
suspend fun ShareFileLambda(self: ExportFileFragment) {
    self.run {
        b_2.o("save_page_Share")
        viewModel.shareExportedFile(requireContext())
    }
}
