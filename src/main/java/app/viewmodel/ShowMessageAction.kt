/*
 * Passes each received message string to AppHelpers.showMessage.
 */
package app.viewmodel

import app.util.AppHelpers

// 显示收到的提示消息
internal class ShowMessageAction {
    suspend operator fun invoke(message: String) {
        AppHelpers.showMessage(message)
    }
}
