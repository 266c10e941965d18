package app.player

import android.media.MediaPlayer

/** Moves [controller] to stopped (state 1) when its media has played to the end. */
class PlaybackGestureListener(private val controller: PlaybackController) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer) = controller.onCompletion()
}
