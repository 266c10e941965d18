package app.account

/** A prompt for the reset-password screen: [type] 1..4 a field's tip, 5 a toast, 6 a message, 7 a message and finish. */
data class ResetPasswordState(val type: Int, val messageRes: Int)
