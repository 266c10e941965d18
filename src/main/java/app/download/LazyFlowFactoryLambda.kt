package app.download

import kotlinx.coroutines.flow.flow

class LazyFlowFactoryLambda(private val viewModel: DownloadViewModel, private val kind: Int) : () -> Any? {
    operator override fun invoke(): Any? {
        // Kind 0 wraps the player's stateView, reading playerLazy at call time; the records kind
        // (1) had no reader and is gone.
        return when (kind) {
            0 -> {
                val flowOf = this.viewModel.playerLazy.value.stateView
                flow { FlowCollectLambda(flowOf, this@LazyFlowFactoryLambda.viewModel).invoke(this) }
            }
            else -> null
        }
    }
}
