package app.account2

/** Thrown by AccountManager.fetchNewAccount when the server no longer accepts the session. */
class LoginInvalidException(message: String) : Exception(message)
