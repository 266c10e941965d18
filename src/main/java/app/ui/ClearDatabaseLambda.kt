package app.ui

import com.melvaria.common.reposity.db.MelvaRiaDB
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class ClearDatabaseLambda(private val owner: VoiceoverFragment) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // The editor gets the user's saved text once; later edits are saved as they are typed
        // (EventForwarder), so they are not read back.
        LoadVoiceoverTextLambda(owner).run()
    }
}
