/*
 * Hands each received list to a DeferredTaskRunnable that is posted to the dialog's view.
 */
package app.ui

import app.viewmodel.DeferredTaskRunnable

class ListPostLambda(private val fragment: VoiceSettingsDialog) : suspend (List<*>) -> Unit {

    override suspend fun invoke(items: List<*>) {
        // If the view is null, the list is dropped and nothing runs.
        fragment.view?.post(DeferredTaskRunnable(1, fragment, items))
    }
}
