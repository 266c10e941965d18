/*
 * Emits index into whichever flow offerFlow holds at the moment of invocation.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

class IndexEmitLambda(val viewModel: HomeViewModel, val index: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.offerFlow.value.emit(index)
    }
}
