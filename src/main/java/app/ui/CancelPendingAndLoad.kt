/*
 * Cancels the view model's pending update, if any, and then has the repository convert the query
 * text.
 */
package app.ui

class CancelPendingAndLoad(
    private val viewModel: MainViewModel,
    private val query: String,
    private val refresh: Boolean
) {

    suspend fun invoke() {
        viewModel.pendingUpdate?.second?.cancel(null)
        viewModel.userParameterRepo.convertText(query)
    }
}
