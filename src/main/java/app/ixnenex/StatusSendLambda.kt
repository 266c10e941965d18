/*
 * Emits a request pair of code 3 with no payload on the view model's requestChannel.
 */
package app.ixnenex

class StatusSendLambda(private val viewModel: CloneImportViewModel) {
    suspend fun send() {
        viewModel.run {
            requestChannel.emit(Pair(3, null))
        }
    }
}
