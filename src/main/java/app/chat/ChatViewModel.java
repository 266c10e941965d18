package app.chat;

import androidx.lifecycle.ViewModel;

import app.event.EventTracker;
import flow.n0;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class ChatViewModel extends ViewModel {
    public final EventTracker logBuffer = new EventTracker(null);

    public final MutableSharedFlow<Integer> messageFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);

    public final n0<Integer> messageState = new n0<>(messageFlow);

    /**
     * Only logBuffer receives the text; messageFlow and messageState are not touched here.
     */
    public final void pushText(String text) {
        logBuffer.show(text);
    }
}
