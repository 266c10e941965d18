/*
 * Attaches a click listener and a long-click listener, both built around the same view model, to
 * each ItemActions value received.
 */
package app.viewmodel

import action.ItemActions
import callback.EmailLongClickListener
import listener.ItemClickListener

class ListenerBindingLambda(private val viewModel: VoiceViewModel) :
    suspend (ItemActions) -> Unit {
    override suspend fun invoke(actions: ItemActions) {
        actions.apply {
            setOnClickListener(ItemClickListener(viewModel, 6))
            setOnLongClickListener(EmailLongClickListener(viewModel, 25))
        }
    }
}
