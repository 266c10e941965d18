/*
 * Exports in the selected format, handing the view model both result requesters.
 */
package app.history.ui

@Suppress("FunctionName")
suspend fun SaveFileLambda(self: ExportFileFragment) {
    self.run {
        viewModel.exportSelectedFormat(shareContract, saveContract)
    }
}
