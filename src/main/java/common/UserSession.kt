package common

import voice.DefaultUserProvider

/** The user whose settings rows the app reads (UserParameter.userEmail). */
object UserSession {
    @JvmStatic
    fun currentEmail(): String = DefaultUserProvider.getUserId()
}
