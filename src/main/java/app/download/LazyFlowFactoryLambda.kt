package app.download

import app.retrofit.scope.MelvaRiaDatabaseAccess
import flow.i_2

class LazyFlowFactoryLambda(private val viewModel: DownloadViewModel, private val kind: Int) : () -> Any? {
    operator override fun invoke(): Any? {
        // Kind 0 wraps the player's stateView, reading playerLazy at call time; any other kind
        // loads records.
        return when (kind) {
            0 -> {
                val flowOf = this.viewModel.playerLazy.value.stateView
                i_2(FlowCollectLambda(flowOf, this.viewModel)::invoke)
            }
            else -> MelvaRiaDatabaseAccess.loadAndMapRecords(this.viewModel, true)
        }
    }
}
