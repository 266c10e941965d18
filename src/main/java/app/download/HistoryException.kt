/*
 * A Throwable that carries msg, which is also passed on as its message.
 */
package app.download

class HistoryException(
    val msg: String
) : Throwable(msg)
