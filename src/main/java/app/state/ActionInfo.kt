package app.state

/**
 * A loading result: its data (null while none), a status code, the message that came with it, and
 * whether the data is to be appended to what is shown rather than replace it.
 */
data class ActionInfo<T>(val data: T?, val status: Int, val message: String?, val isAppend: Boolean = false)
