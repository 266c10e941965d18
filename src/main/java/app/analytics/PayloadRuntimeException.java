/*
 * Unchecked exception that carries only a message string to its RuntimeException parent.
 */
package app.analytics;

public final class PayloadRuntimeException extends RuntimeException {
    private static final long serialVersionUID = -6256936727567434262L;

    public PayloadRuntimeException(String msg) {
        super(msg);
    }
}
