package app.event

import kotlinx.coroutines.flow.MutableStateFlow

/** A view model's loading state: [show] turns it on with a message, [hide] turns it off; [flow] holds (loading, message). */
class EventTracker(message: String?) {
    val flow = MutableStateFlow(false to message)

    fun show(message: String?) {
        flow.value = true to message
    }

    fun hide() {
        flow.value = false to flow.value.second
    }
}
