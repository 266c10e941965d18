/*
 * Collects the view model's userParamFlow and passes each value to a StatusUpdateLambda for the
 * owner.
 */
package app.ui

import app.util.CoroutineUtils as CoroutineHelper

class PlayStateCollector(private val owner: MainTabsFragment) {
    suspend fun collect() {
        val viewModel = owner.viewModel
        val flow = viewModel.userParamFlow
        CoroutineHelper.collectFlow(flow, StatusUpdateLambda(owner))
    }
}
