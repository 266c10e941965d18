/*
 * Feeds the view model's userParamState through CoroutineUtils.collectWhileStarted into a
 * CollectRepoStateLambda bound to that same view model.
 */
package app.ui

import app.util.CoroutineUtils

class CollectRepositoryLambda(
    private val owner: HomeViewModel
) {
    suspend fun run() {
        val stateFlow = owner.userParamState
        CoroutineUtils.collectWhileStarted(stateFlow, CollectRepoStateLambda(owner))
    }
}
