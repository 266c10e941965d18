/*
 * Discards the current clip's audio and returns the UI to its initial recording state: after
 * resetSync the clip is disabled, both its files deleted, and it is marked not ready.
 */
package app.ixnenex

class DenoiseFileCleanup(private val service: VoiceCloneViewModel) {
    suspend fun run() {
        service.resetSync()
        val index = service.getCurrentIndex()
        val sample = service.clipStore.findClip(index)
        if (sample != null) {
            sample.enabled = false
            try {
                sample.rawFile.delete()
            } catch (_: Exception) { }

            try {
                sample.denoisedFile.delete()
            } catch (_: Exception) { }
            sample.ready = false
        }
        // Retry until the state update wins the compare-and-set
        while (true) {
            // Rereading the value each pass keeps a concurrent update from being overwritten by a
            // stale copy.
            val value = service.uiState.value
            if (service.uiState.compareAndSet(
                    value,
                    value.copy(
                        audioState = RecordingStatus(0),
                        isDNoiseOpen = false
                    )
                )
            ) break
        }
        service.updateSelection(service.getCurrentIndex())
    }
}
