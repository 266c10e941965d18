/*
 * Saves the clone response stored for a target as an account record, using a fixed language, a
 * fixed engine name and type 0.
 */
package app.ixnenex

import com.melvaria.common.reposity.db.MelvaRiaDB
import app.voice2.InsertRecordLambda
import kotlinx.coroutines.withContext

class SaveCloneResponseLambda(
    private val manager: CloneViewModel2,
    private val target: CloneTarget
) {
    suspend fun invoke() {
        // The responses map must hold an entry at target.index(), or this throws.
        val response = manager.responses[target.index()]!!
        val dao = MelvaRiaDB.accountDao()
        val record = InsertRecordLambda(
            dao = dao,
            voiceId = response.voiceId,
            plan = response.plan,
            languageId = "English(US)",
            displayName = response.display_name,
            engine = "MelvaRiaAppClone",
            keyIndex = response.key_index,
            type = 0
        )
        // The insert runs as a block within the context taken from dao.database.
        withContext(dao.database, record)
    }
}
