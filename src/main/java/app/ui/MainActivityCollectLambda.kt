/*
 * Collects the activity controller's logger flow for as long as the launching scope lives. With
 * collectLatest, an AuthStateCollector run still busy with an older value is cancelled when a
 * newer value arrives.
 */
package app.ui

import com.melvaria.android.ui.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class MainActivityCollectLambda(
    private val activity: MainActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val authFlow = activity.controller.logger.flow
        authFlow.collectLatest(AuthStateCollector(activity))
    }
}
