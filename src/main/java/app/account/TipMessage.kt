package app.account

/** A prompt for the login screen: [type] says where it shows (a field's tip, a toast, success), [messageRes] its text (0 = none). */
data class TipMessage(val type: Int, val messageRes: Int)
