/*
 * Resets the manager's raw multi-TTS cache directory: deletes it through FileHelper, then
 * recreates it with mkdirs().
 */
package app.tts

import files.FileHelper
import kotlinx.coroutines.CoroutineScope

class CacheDirResetLambda(private val manager: MultiTtsManager) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        manager.cache.multiTtsRawDir().apply {
            FileHelper.delete(this, true)
            mkdirs()
        }
    }
}
