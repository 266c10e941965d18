package app.ui

import com.melvaria.common.reposity.db.MelvaRiaDB
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class ClearDatabaseLambda(private val owner: VoiceoverFragment) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // collectLatest cancels an unfinished update when a newer database change arrives.
        MelvaRiaDB.getInstance().observeChanges().collectLatest { value ->
            DatabaseUpdateLambda(owner)(value)
        }
    }
}
