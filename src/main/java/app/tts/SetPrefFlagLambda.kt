/*
 * Passes the fetcher's midDir to CrashLogger.deleteFile; the cast throws unless cacheStrategy is a
 * TtsAudioCache2.
 */
package app.tts

import kotlinx.coroutines.CoroutineScope
import app.crash.CrashLogger

class SetPrefFlagLambda(private val repo: TtsAudioFetcher) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val strategy = repo.cacheStrategy as TtsAudioCache2
        CrashLogger.deleteFile(strategy.midDir, true)
    }
}
