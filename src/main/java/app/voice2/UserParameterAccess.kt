package app.voice2

import com.melvaria.common.reposity.db.MelvaRiaDB
import voice.DefaultUserProvider

/** The voice parameters of the app's user, read through the account DAO's query. */
suspend fun getUserParameter(dao: UserParameterDao): UserParameter? =
    MelvaRiaDB.accountDao().getUserParameter(DefaultUserProvider.defaultUser())
