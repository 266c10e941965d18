/*
 * Coroutine block that only starts the TTS audio cache prefetch when launched.
 */
package app.ui

import app.tts.TtsAudioCache
import kotlinx.coroutines.CoroutineScope

class InitTaskLambda : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        TtsAudioCache.launchPrefetch()
    }
}
