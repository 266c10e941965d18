/*
 * Runs LaunchLambda for the filter dialog each time its lifecycle reaches STARTED and cancels it
 * when the lifecycle drops below that state. It suspends until the lifecycle is destroyed.
 */
package app.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class FilterStateCollector(private val filterFragment: FilterDialogFragment) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) =
        filterFragment.repeatOnLifecycle(Lifecycle.State.STARTED, LaunchLambda(filterFragment))
}
