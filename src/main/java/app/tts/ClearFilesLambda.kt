/*
 * Deletes whatever TtsAudioCache.ixneNexFile() returns, recursively, and does not use the scope.
 */
package app.tts

import kotlinx.coroutines.CoroutineScope

class ClearFilesLambda : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        TtsAudioCache.ixneNexFile().deleteRecursively()
    }
}
