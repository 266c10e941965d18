/*
 * Applies a convert-state update to the clone items in the view model; the pair carries the new
 * state code and the play source it belongs to. Items whose playSource matches get a
 * CloneStateReducer. Other CloneBean items above PLAY_IDLE get a DispatchLambda of code 5, and
 * items of other types are left unchanged.
 */
package app.ixnenex

import app.base.ActivityTracker
import app.flow.DispatchLambda
import app.convert.ConvertState

class StateUpdateLambda(private val viewModel: CloneViewModel2) {
    suspend fun update(args: Pair<Int, Any?>) {
        with(viewModel) {
            val convertState = args.first
            val playSource = args.second
            // State code 3 also calls api.play, but only while at least one activity is resumed.
            if (convertState == 3) {
                if (ActivityTracker.resumedActivities.isNotEmpty()) {
                    api.play()
                }
            }

            val data = itemsState.value
            data.forEach { clone ->
                if (clone is CloneBean && clone.playSource == playSource) {
                    updateItem(clone.itemId(), CloneStateReducer(convertState, viewModel, clone))
                } else if (clone is CloneBean && clone.ttsUIState > ConvertState.PLAY_IDLE) {
                    updateItem(clone.itemId(), DispatchLambda(clone, 5))
                }
            }
        }
    }
}
