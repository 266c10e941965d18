/*
 * Stores the new UserParameter on the view model, then passes it to syncUserParameter.
 */
package app.ui

import app.voice2.UserParameter

suspend fun HomeViewModel.collectUserParameter(value: UserParameter) {
    userParameter = value
    syncUserParameter(value)
}
