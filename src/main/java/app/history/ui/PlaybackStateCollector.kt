/*
 * While isPlaying is true, this shows a Lottie dialog over the export screen; otherwise it calls
 * the export delegate's dismiss.
 */
package app.history.ui

class PlaybackStateCollector(private val owner: ExportFileFragment)  {
    suspend fun collect(isPlaying: Boolean) {
        owner.apply {
            if (isPlaying) {
                showLottieDialog(this@apply, false, 1.0f, false)
            } else {
                exportDelegate.dismiss(requireContext())
            }
        }
    }
}
