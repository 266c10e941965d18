/*
 * A suspend function that emits its fixed event into the view model's _fileRequests flow when run.
 */
package app.download

internal class EmitActionLambda(
    private val viewModel: DownloadViewModel,
    private val event: DownloadEvent,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) { invoke() }
    suspend fun invoke() {
        this.viewModel._fileRequests.emit(event)
    }
}
