package app.ui

import androidx.lifecycle.Lifecycle
import com.bumptech.glide.c_2
import kotlinx.coroutines.CoroutineScope

/** Shows the convert and play state on the Voiceover screen while the screen is started. */
class PlaybackStateLambda(private val fragment: VoiceoverFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        c_2.G(fragment, Lifecycle.State.STARTED) { VoiceSettingsCollector(fragment).invoke() }
    }
}
