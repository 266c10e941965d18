/*
 * Displays the given text through AppHelpers.showTextDefault with fixed extra arguments.
 */
package app.ixnenex

import app.util.AppHelpers

suspend fun showMessage(input: String) {
    AppHelpers.showTextDefault(input, null, 14)
}
