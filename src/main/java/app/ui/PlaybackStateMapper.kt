/*
 * A two-argument suspend function chosen by switchCode: 0 maps a ManifestMirror and player state
 * to a ConvertState, 1 pairs a ConvertState with an Int, and others pair an ActionInfo with an
 * Int.
 */
package app.ui

import app.state.ActionInfo
import app.convert.ConvertState

internal class PlaybackStateMapper(private val switchCode: Int) : suspend (Any?, Any?) -> Any? {
    suspend fun invokeTyped(q: ActionInfo<*>, r: Int): Pair<ActionInfo<*>, Int> = q to r

    override suspend operator fun invoke(o1: Any?, o2: Any?): Any? {
        return when (switchCode) {
            0 -> mapDownloadState(o1 as ManifestMirror, (o2 as Number).toInt())
            1 -> o1 as ConvertState to (o2 as Number).toInt()
            else -> invokeTyped(o1 as ActionInfo<Any?>, (o2 as Number).toInt())
        }
    }

    // Player state 6 means playing; otherwise the row's loading flag and state decide the button state
    private fun mapDownloadState(q: ManifestMirror, r: Int): ConvertState = when {
        r == 6 -> ConvertState.PLAY_PLAYING
        q.isLoading -> ConvertState.CONVERT_LOADING
        // Example: r = 4 and not loading gives PLAY_IDLE, while r = 2 falls through to the state
        // check.
        r > 2 -> ConvertState.PLAY_IDLE
        q.state == 1 -> ConvertState.PLAY_LOADING
        else -> ConvertState.CONVERT_IDLE
    }
}
