package app.player2

import android.media.MediaPlayer

/** Info events of the player: none is handled here, so MediaPlayer goes on with its own handling. */
class InfoListener : MediaPlayer.OnInfoListener {
    override fun onInfo(mp: MediaPlayer, what: Int, extra: Int): Boolean = false
}
