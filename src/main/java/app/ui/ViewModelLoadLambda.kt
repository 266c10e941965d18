package app.ui

import kotlinx.coroutines.CoroutineScope
import app.membership.PayChannel

class ViewModelLoadLambda(
    private val viewModel: HomeViewModel,
    private val request: PayChannel,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(effect: CoroutineScope) {
        // Loading is shown, with no message, while the offer is bought on this pay channel.
        viewModel.trackEvent(null)
        viewModel.offerRepo.purchase(request)
        viewModel.logger.hide()
    }
}
