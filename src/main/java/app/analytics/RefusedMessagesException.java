/*
 * Checked IOException thrown by sendBatch when the server's reply is not "1". It keeps the refused
 * batch in messages for the caller.
 */
package app.analytics;

import java.io.IOException;
import java.util.List;

public final class RefusedMessagesException extends IOException {
    private static final long serialVersionUID = 8230724556897575457L;
    public final List messages;

    public RefusedMessagesException(List messages) {
        super("Server refused to accept messages, they may be malformed.");
        this.messages = messages;
    }
}
