/*
 * Converts the view model's eventLogger flow with CoroutineUtils.toFlow and passes it with a
 * PermissionToggleHandler to CoroutineUtils.collectFlow.
 */
package app.ui

import app.util.CoroutineUtils
import kotlinx.coroutines.CoroutineScope

class SyncLambda(private val owner: VoiceBgmFragment) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        CoroutineUtils.collectFlow(
            CoroutineUtils.toFlow(owner.viewModel.eventLogger.flow),
            PermissionToggleHandler(owner)
        )
    }
}
