/*
 * IOException whose message-only constructor passes a null cause.
 */
package app.flow

import java.io.IOException

internal class StorageException : IOException {
  constructor(message: String) : super(message, null)
  constructor(message: String?, cause: Throwable?) : super(message, cause)
}
