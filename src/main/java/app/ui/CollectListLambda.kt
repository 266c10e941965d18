/*
 * Suspending callback that, when invoked, sends the stored tags to the view model's user parameter
 * repository.
 */
package app.ui

class CollectListLambda(
    val viewModel: MainViewModel,
    val tags: List<String>,
    val flag: Boolean
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        viewModel.userParameterRepo.update(tags)
    }

}
