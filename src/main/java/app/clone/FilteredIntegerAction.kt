/*
 * Drops null values; otherwise runs the block, then emits null to the view model's loading index.
 */
package app.clone

class FilteredIntegerAction(
    private val block: suspend (Int) -> Unit,
    private val viewModel: CloneExampleViewModel
) : suspend (Int?) -> Unit {

    override suspend fun invoke(value: Int?) {
        val validValue = value ?: return
        block(validValue)
        viewModel.loadingIndex.emit(null)
    }
}
