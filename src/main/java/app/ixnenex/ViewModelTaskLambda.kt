package app.ixnenex

class ViewModelTaskLambda(
    private val viewModel: CloneViewModel,
    private val position: Int
) {

    /**
     * Suspends until the view model has prepared the clip at position.
     */
    suspend fun invoke() {
        viewModel.prepareClip(position)
    }
}
