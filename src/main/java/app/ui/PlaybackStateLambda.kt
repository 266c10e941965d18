package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/** Shows the convert and play state on the Voiceover screen while the screen is started. */
class PlaybackStateLambda(private val fragment: VoiceoverFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) { VoiceSettingsCollector(fragment).invoke() }
    }
}
