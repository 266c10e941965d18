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

    @JvmStatic fun defaultUser(): String = DEFAULT_USER
    @JvmStatic fun getId(): String = DEFAULT_USER
    @JvmStatic fun userId(): String = DEFAULT_USER
    @JvmStatic fun userEmail(): String = DEFAULT_USER
    @JvmStatic fun generateId(): String = DEFAULT_USER
}
