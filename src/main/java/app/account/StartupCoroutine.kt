/*
 * Syncs user state at startup, only when an account already exists.
 */
package app.account

import app.account2.AccountManager

suspend fun startupCoroutine(showHint:Boolean){
    if (AccountManager.hasAccount()){
        AccountManager.syncUserState(showHint)
    }
}
