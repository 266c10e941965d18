package data

import flow.ActionFlow
import kotlinx.coroutines.flow.MutableSharedFlow

/** A view model's toast messages: [show] emits one to [events], which the screen collects (ToastEventCollector). */
class Toaster {
    val events: ActionFlow = MutableSharedFlow(extraBufferCapacity = 16)

    fun show(message: String) {
        events.tryEmit(message)
    }
}
