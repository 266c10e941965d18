package app.chat;

import androidx.lifecycle.ViewModel;

import events.EventTracker;
import flow.n0;
import flow.s0_2;
import flow.t0;

public final class ChatViewModel extends ViewModel {
    public final EventTracker logBuffer = new EventTracker(null);

    public final s0_2 messageFlow = t0.a(0, 0, null, 7);

    public final n0 messageState = new n0(messageFlow);

    /**
     * Only logBuffer receives the text; messageFlow and messageState are not touched here.
     */
    public final void pushText(String text) {
        logBuffer.post(text);
    }
}
