/*
 * Collects RefreshEffect.events for the main activity and passes each value to a
 * VoiceCloneNavigator, which acts only on the voice-cloning value.
 */
package app.ui

import app.util.CoroutineUtils
import com.melvaria.android.ui.main.MainActivity
import app.purchase.RefreshEffect
import kotlinx.coroutines.CoroutineScope

class MainActivityCollectLambda2(
    private val activity: MainActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(effect: CoroutineScope) {
        CoroutineUtils.collectFlow(RefreshEffect.events, VoiceCloneNavigator(activity)::invoke)
    }
}
