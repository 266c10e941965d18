package app.ui

import kotlinx.coroutines.CoroutineScope
import app.membership.PayChannel

class ViewModelLoadLambda(
    private val viewModel: HomeViewModel,
    private val request: PayChannel,
) {
    suspend operator fun invoke(effect: CoroutineScope) {
        // State is set to null before offers are fetched for this pay channel.
        viewModel.updateState(null)
        viewModel.offerRepo.purchase(request)
        viewModel.logger.roomEffect()
    }
}
