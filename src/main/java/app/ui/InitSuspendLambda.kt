/*
 * Starts playback on the given audio player when the coroutine body runs.
 */
package app.ui

import app.player2.AudioPlayer

class InitSuspendLambda(private val player: AudioPlayer) {

    suspend fun invokeSuspend() {
        player.play()
    }
}
