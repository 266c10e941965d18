package app.event

import kotlinx.coroutines.flow.MutableStateFlow

/** A view model's loading state: [show] turns it on with a message, [hide] turns it off; [flow] says whether it is on. */
class EventTracker(var message: String?) {
    val flow = MutableStateFlow(false)

    fun show(message: String?) {
        this.message = message
        flow.value = true
    }

    fun hide() {
        flow.value = false
    }
}
