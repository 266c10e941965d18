/*
 * Coroutine body that ignores its scope and asks the view model to prepare the clip at position.
 */
package app.ixnenex

class ViewModelTaskLambda(
    private val viewModel: VoiceCloneViewModel,
    private val position: Int
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) { invoke() }

    suspend fun invoke() {
        viewModel.prepareClip(position)
    }
}
