/*
 * Shows each message it receives as a default text toast.
 */
package app.ui

import app.util.AppHelpers

class ToastShowCollector {
    suspend fun show(message: String) {
        AppHelpers.showTextDefault(message, null, 14)
    }
}
