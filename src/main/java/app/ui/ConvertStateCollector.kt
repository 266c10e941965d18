/*
 * Collects the view model's combinedState into a PairUpdateLambda for the owner. As a suspend
 * function of a CoroutineScope, it can be passed as a coroutine block; invoke ignores the scope.
 */
package app.ui

import app.util.CoroutineUtils as CoroutineHelper

class ConvertStateCollector(private val owner: SelectBgmFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) { collect() }
    suspend fun collect() {
        val viewModel = owner.viewModel
        val flow = viewModel.combinedState
        CoroutineHelper.collectFlow(flow, PairUpdateLambda(owner))
    }
}
