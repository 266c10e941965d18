/*
 * Rebuilds the format options for the given file and emits them into formatsState.
 */
package app.download

internal class EmitListLambda(
    private val viewModel: VoiceExportViewModel,
    private val file: FormatBean,
) {
    suspend fun invoke() {
        this.viewModel.formatsState.emit(this.viewModel.buildFormatOptions(file))
    }
}
