package app.download

internal class EmitActionLambda(
    private val viewModel: DownloadViewModel,
    private val event: DownloadEvent,
) {
    /**
     * Forwards the event unchanged to the view model's fileRequests.
     */
    suspend fun invoke() {
        this.viewModel.fileRequests.a(event)
    }
}
