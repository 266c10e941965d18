/*
 * Keeps the language filter label in step with the search values and the filter data, calling
 * FilterLoaderLambda in mode 0 for each combined pair.
 */
package app.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy

class VoiceFlowLambda(private val fragment: SelectVoiceFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Filter data with an unchanged filterKey is dropped, and the empty collect only keeps the
        // flow running, because all the work is done in the combine lambda.
        combine(
            fragment.getViewModel<VoiceViewModel>().search
                .flowWithLifecycle(fragment.lifecycle, Lifecycle.State.STARTED),
            fragment.getViewModel<VoiceViewModel>().filterData
                .distinctUntilChangedBy(PlayType.filterKey),
            FilterLoaderLambda(fragment, mode = 0),
        ).collect()
    }
}
