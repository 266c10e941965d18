package app.membership.work

/** The membership SDK's login states, as its callbacks and the account code report them. */
enum class LoginState {
    NO_INITIAL,
    SUCCESS,
    FAILURE,
    ACCOUNT_LOGIN_SUCCESSFUL,
    LOGIN_BASIC,
    LOGIN_ADVANCED,
    /** The server no longer accepts the session (HTTP/envelope 401). */
    LOGIN_INVALID,
    /** Signed in elsewhere (402). */
    LOGIN_OUT_BY_OTHER,
    /** The password was changed (405). */
    LOGIN_OUT_BY_CHANGE_PASSWORD,
}
