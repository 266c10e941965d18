package app.account

/** A step of the sign-in flow the login screen shows: PasswordEnter, EmailBindConfirm. */
interface LoginStep
