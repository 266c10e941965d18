/*
 * Keeps the host fragment's list selection in step with the shared view model's selected value.
 * Values are collected only while the fragment is at least STARTED, and each one goes to
 * SearchIndexLambda.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class LifecycleCollectLambda2(private val owner: HostFragment) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val sharedViewModel = owner.viewModel as StateViewModel
        sharedViewModel.selectedValue
            .flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
            .collectLatest { query ->
                SearchIndexLambda(owner)(query as String?)
            }
    }
}
