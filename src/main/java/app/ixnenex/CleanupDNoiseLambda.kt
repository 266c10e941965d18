/*
 * Resets every loaded sample by disabling it, deleting its raw and denoised files with failures
 * ignored, and marking it not ready.
 */
package app.ixnenex

import kotlinx.coroutines.CoroutineScope

class CleanupDNoiseLambda(private val manager: ItemLoader) {
    suspend fun invoke(scope: CoroutineScope): Unit? {
        // Returns null when items is null, otherwise Unit.
        return manager.items?.forEach { sample ->
            sample.enabled = false
            val raw = sample.rawFile
            try {
                raw.delete()
            } catch (e: Exception) {
                // Deletion failures are ignored
            }
            val denoise = sample.denoisedFile
            try {
                denoise.delete()
            } catch (e: Exception) {
                // Deletion failures are ignored
            }
            sample.ready = false
        }
    }
}
