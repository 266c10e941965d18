/*
 * Replaces the export name field's text with the view model's audio config preview.
 */
package app.history.ui

@Suppress("FunctionName")
suspend fun FillDefaultNameLambda(self: ExportFileFragment) {
    self.run {
        binding.etName.setText(viewModel.readAudioConfigPreview())
    }
}
