/*
 * A suspend call that emits its stored index into the view model's _playIndex.
 */
package app.download

internal class EmitIntLambda(
    private val viewModel: DownloadViewModel,
    private val index: Int,
) {
    suspend operator fun invoke() {
        this.viewModel._playIndex.emit(index)
    }
}
