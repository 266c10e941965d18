/*
 * Runs as a coroutine body that listens to the feedback model's submit results and updates the
 * feedback screen for each result it receives.
 */
package app.chat

import androidx.core.view.isVisible
import app.util.showTextDefault
import com.melvaria.android.ui.feedback.FeedbackActivity
import com.melvaria.common.R

/** The submit result: 0 shows the thank-you page, anything else the network error. */
class SubmitCoroutine(private val activity: FeedbackActivity) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        activity.viewModel.messageState.collect { result ->
            if (result == 0) {
                // The form group is hidden and the success group shown, so only one of the two
                // stays visible.
                activity.binding.groupFeedback.isVisible = false
                activity.binding.groupSuccess.isVisible = true
            } else {
                showTextDefault(activity.getString(R.string.error_network))
            }
        }
    }
}
