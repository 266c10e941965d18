/*
 * A ViewModel that owns an EventTracker and an Integer SharedFlow; pushText hands text only to the
 * tracker and emits nothing on the flow.
 */
package app.chat;

import androidx.lifecycle.ViewModel;

import app.event.EventTracker;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;

public final class ChatViewModel extends ViewModel {
    public final EventTracker logBuffer = new EventTracker(null);

    /**
     * With no replay and no extra buffer, an emit waits until current subscribers take the value,
     * and new subscribers see no earlier values.
     */
    public final MutableSharedFlow<Integer> messageFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);

    public final SharedFlow<Integer> messageState = FlowKt.asSharedFlow(messageFlow);

    public final void pushText(String text) {
        logBuffer.show(text);
    }
}
