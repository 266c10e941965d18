/*
 * Resets the owning AudioPlayer on every MediaPlayer error and returns false, leaving the error
 * unhandled.
 */
package app.player2

import android.media.MediaPlayer

class ResetOnErrorListener(private val owner: AudioPlayer) : MediaPlayer.OnErrorListener {
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        owner.reset()
        return false
    }
}
