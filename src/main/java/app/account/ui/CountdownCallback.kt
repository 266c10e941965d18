/*
 * Only on success, restarts the resend countdown at 60 seconds and stores the send time in the
 * companion, shared across fragment instances.
 */
package app.account.ui

class CountdownCallback(
    val screenState: DeleteAccountFragment,
    val sendCodeTime: Long
) : (Throwable?) -> Unit {

    override fun invoke(throwable: Throwable?) {
        if (throwable != null) {
            return
        }

        screenState.countdownSeconds = 60
        DeleteAccountFragment.zero
        DeleteAccountFragment.lastSendTime = sendCodeTime
        screenState.countdownTimer.start()
    }
}
