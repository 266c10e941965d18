package app.account.ui

/** The end of a code request: one that went through (neither failed nor cancelled) keeps its send time and starts the resend countdown. */
class VerifyCodeSentHandler(private val owner: DeleteAccountFragment, private val sentAt: Long) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (cause != null) return
        DeleteAccountFragment.lastSendTime = sentAt
        owner.countdownSeconds = 60
        owner.countdownTimer.start()
    }
}
