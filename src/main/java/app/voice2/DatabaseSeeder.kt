package app.voice2

import android.app.Application
import androidx.room.withTransaction
import app.purchase.BgmLoader
import com.melvaria.common.reposity.db.MelvaRiaDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Fills the BGM table, the default Context row and the user's welcome profile when they are empty. */
class DatabaseSeeder {
    /**
     * A failed BGM load is printed and does not skip the Context and account steps below; any
     * other exception is printed and swallowed.
     */
    suspend fun seed() {
        try {
            try {
                val bgmDao = MelvaRiaDB.bgmDao()
                val count = bgmDao.bgmCount()
                if (count <= 0) {
                    val application: Application = AppContext.get()
                    val list = withContext(Dispatchers.IO) { BgmLoader(application).load() }
                    MelvaRiaDB.bgmDao().insert(list)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val contextDao = MelvaRiaDB.contextDao()
            val contextCount = contextDao.count()
            if (contextCount <= 0) {
                // Seeds Context row id 0, the row that SchemaMigration step 16 reads the account
                // from.
                MelvaRiaDB.contextDao().insert(AuthContext("default", "", "", 0))
            }
            val accountDao = MelvaRiaDB.accountDao()
            @Suppress("UNCHECKED_CAST")
            accountDao.database.withTransaction(ClearLambda(accountDao) as suspend () -> Any?)

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
