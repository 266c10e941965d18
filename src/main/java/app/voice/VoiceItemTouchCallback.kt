/*
 * Wraps a DragClearCallback for the adapter in an ItemTouchHelper. On construction, it points the
 * adapter's touch listener at a DispatchLambda bound to this helper.
 */
package app.voice

import androidx.recyclerview.widget.ItemTouchHelper
import app.flow.DispatchLambda

class VoiceItemTouchCallback(adapter: MultiVoiceAdapter) : ItemTouchHelper(DragClearCallback(adapter)) {
    val adapter: MultiVoiceAdapter

    init {
        this.adapter = adapter
        adapter.touchListener = DispatchLambda(this, 21)
    }
}
