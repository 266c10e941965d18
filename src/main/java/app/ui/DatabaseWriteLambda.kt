/*
 * Writes the held user parameter string through the user-parameter DAO's update, suspending until
 * the call returns.
 */
package app.ui

import com.melvaria.common.reposity.db.MelvaRiaDB

class DatabaseWriteLambda(val userParameter: String) {
    suspend fun run() {
        MelvaRiaDB.userParameterDao().update(userParameter)
    }
}
