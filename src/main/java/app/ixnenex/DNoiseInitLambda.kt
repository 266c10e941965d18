/*
 * Makes sure the cache directory exists, then replaces the loader's items with three VoiceSample
 * objects, indexed 0 to 2, in that directory.
 */
package app.ixnenex

import app.tts.TtsAudioCache
import kotlinx.coroutines.CoroutineScope

class DNoiseInitLambda(private val manager: ItemLoader) {
    suspend fun invoke(scope: CoroutineScope) {
        val baseDir = TtsAudioCache.ixneNexFile()
        if (!baseDir.exists()) {
            baseDir.mkdirs()
        }
        manager.items = (0 until 3).map { index ->
            VoiceSample(index, baseDir)
        }
    }
}
