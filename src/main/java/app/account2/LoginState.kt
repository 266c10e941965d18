package app.account2

/** The account code reads the membership login states under this package. */
typealias LoginState = app.membership.work.LoginState
