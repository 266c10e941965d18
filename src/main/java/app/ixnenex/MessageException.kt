/*
 * A Throwable that carries a required, non-null message string.
 */
package app.ixnenex

class MessageException(
    override val message: String
) : Throwable(message)
