package app.retrofit.scope

import app.account2.AccountManager

/** Local account data, as the account screens reach it. */
object DatabaseAccess {
    /** After the account is deleted: the session, caches and the account rows go. */
    @JvmStatic
    suspend fun clearUserData() = AccountManager.clearLocalData()
}
