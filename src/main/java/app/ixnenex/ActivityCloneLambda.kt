/*
 * Launches a save of the cloned voice on the activity view model's scope and hands its outcome to
 * a SaveCloneResultMapper for that same view model.
 */
package app.ixnenex

import androidx.lifecycle.viewModelScope
import com.melvaria.android.ui.ixnenex.ExperienceCloneActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.launch

class ActivityCloneLambda(
    private val activity: ExperienceCloneActivity,
    private val bean: CloneBean
) {
    @OptIn(InternalCoroutinesApi::class)
    suspend operator fun invoke(scope: CoroutineScope) {
        val viewModel = activity.viewModel
        viewModel.viewModelScope.launch(
            block = SaveCloneTask(
                clonedVoice = bean,
                viewModel = viewModel
            )
        ).invokeOnCompletion(
            onCancelling = false,
            invokeImmediately = true,
            handler = SaveCloneResultMapper(
                viewModel = viewModel
            )
        )
    }
}
