package voice

/**
 * The identity of the user who has not signed in: settings and history rows of that user carry
 * this id (UserParameter.userEmail, Context.userAccount).
 */
object DefaultUserProvider {
    private const val DEFAULT_USER = "default"

    @JvmStatic
    fun defaultUserEmail(): String = DEFAULT_USER

    @JvmStatic
    fun getEmail(): String = DEFAULT_USER

    @JvmStatic
    fun getUserId(): String = DEFAULT_USER
}
