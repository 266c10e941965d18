/*
 * Collects the home view model's primary config state flow and hands each value to a RetryLambda
 * bound to the same view model.
 */
package app.ui

import app.util.CoroutineUtils
import kotlinx.coroutines.CoroutineScope

class FlowCollectLambda(private val owner: HomeViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val f = owner.getPrimaryConfig().stateFlow
        val action = RetryLambda(owner)
        CoroutineUtils.collectFlow(f, action)
    }
}
