package app.util

/** The email rule of the account screens. */
fun String.isValidEmail(): Boolean = CoroutineUtils.isValidEmail(this)

/** The password rule of the account screens. */
fun String.isValidPassword(): Boolean = CoroutineUtils.isValidPassword(this)
