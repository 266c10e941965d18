package app.voice

import androidx.recyclerview.widget.k0_2
import app.flow.DispatchLambda

/**
 * Gives the adapter a callback bound to this instance, selector 21.
 */
class VoiceItemTouchCallback(adapter: MultiVoiceAdapter) : k0_2(DragClearCallback(adapter)) {
    val adapter: BaseListAdapter<MultiVoiceItem, *>

    init {
        this.adapter = adapter
        adapter.callback = DispatchLambda(this, 21)
    }
}
