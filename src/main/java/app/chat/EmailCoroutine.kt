package app.chat

import com.melvaria.android.ui.feedback.FeedbackActivity
import kotlinx.coroutines.CoroutineScope

/** Shows the loading dialog while the feedback is being sent. */
class EmailCoroutine(private val activity: FeedbackActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.logBuffer.flow.collect { loading ->
            if (loading) with(activity) { activity.bindContext() } else activity.contextHelper.dismiss(activity)
        }
    }
}
