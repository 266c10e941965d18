/*
 * Publishes 60 down to 0 into the view model's countdown flow, one value per 995 ms delay.
 */
package app.account

import kotlinx.coroutines.delay

class ResendCountdown(private val viewModel: ResetPasswordViewModel) {
    suspend fun run() {
        var n = 60
        viewModel.countdownFlow.value = n
        while (--n >= 0) {
            delay(995L)
            viewModel.countdownFlow.value = n
        }
    }
}
