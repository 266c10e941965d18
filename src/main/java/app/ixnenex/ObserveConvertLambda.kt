/*
 * Coroutine body that watches the job flow of the AddIxneNexActivity view model and hands each
 * emitted boolean to ShowConvertResultLambda.
 */
package app.ixnenex

import com.melvaria.android.ui.ixnenex.AddIxneNexActivity
import kotlinx.coroutines.flow.collectLatest

class ObserveConvertLambda(private val activity: AddIxneNexActivity) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) { run() }
    suspend fun run() {
        val authFlow =
            activity.viewModel.jobHolder.flow
        // Shows the result for each value. The call stays suspended for as long as the flow is
        // collected.
        authFlow.collectLatest { ShowConvertResultLambda(activity, it).run() }
    }
}
