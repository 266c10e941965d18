package app.account

import androidx.lifecycle.ViewModel
import app.event.EventTracker
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/** The reset-password screen's state: loading, the prompts it shows, and the seconds before a code may be sent again. */
class ResetPasswordViewModel : ViewModel() {
    val loadingStatus = EventTracker(null)
    val stateFlow = MutableSharedFlow<ResetPasswordState>()
    val countdownFlow = MutableStateFlow(0)
}
