/*
 * Routes one toast message. Two reserved keys queue a UI action on the fragment's lazily created
 * view model, and any other string is shown as a text toast.
 */
package app.ui

import app.util.AppHelpers

class ToastEventHandler(private val fragment: VoiceoverFragment) {
    suspend fun handle(message: String) {
        when (message) {
            "TOAST_SHOW_CONVERT_SUCCESS_GUIDE" -> {
                val value = fragment.lazyViewModel.value
                value.enqueue(GuideShowAction(fragment, 3))
                val lifecycle = fragment.lifecycle
                // The observer is removed before it is added, so it is never registered twice.
                // Adding it again makes it receive lifecycle events up to the current state, which
                // lets the queued action run.
                lifecycle.removeObserver(value)
                lifecycle.addObserver(value)
            }
            "TOAST_SHOW_VOICE_PREVIEW" -> {
                 val value = fragment.lazyViewModel.value
                 value.enqueue(VoicePreviewDialogLauncher())
                 val lifecycle = fragment.lifecycle
                 lifecycle.removeObserver(value)
                 lifecycle.addObserver(value)
            }
            else -> {
                // The message itself is the text that is shown.
                AppHelpers.showTextDefault(message, null, 14)
            }
        }
    }
}
