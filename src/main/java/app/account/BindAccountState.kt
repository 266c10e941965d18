package app.account

/** A step of the bind-account flow the bind screen shows: email input, PasswordEnter, EmailBindConfirm, done. */
interface BindAccountState

/** The first step: the user types the email to bind. */
object BindAccountEmailInputState : BindAccountState

/** The identity is bound already: the flow is done. */
object BindAccountDoneState : BindAccountState
