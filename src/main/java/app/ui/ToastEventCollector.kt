/*
 * Forwards each message from the view model's toaster events to a new ToastEventHandler.
 */
package app.ui

import app.util.CoroutineUtils as CoroutineHelper
import flow.ActionFlow

class ToastEventCollector(private val owner: VoiceoverFragment) {
    suspend fun collect() {
        val viewModel = owner.viewModel
        val flow = viewModel.toaster
        // The events must be an ActionFlow, or the cast throws.
        val event = flow.events as ActionFlow
        CoroutineHelper.collectFlow(event, ToastEventHandler(owner)::handle)
    }
}
