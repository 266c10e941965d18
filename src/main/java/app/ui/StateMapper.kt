/*
 * Maps a numeric state and a playing flag to a convert state, or wraps both of them in an
 * ItemSelection.
 */
package app.ui

import app.convert.ConvertState
import app.download.ItemSelection

object StateMapper {
    fun toConvertState(state: Int, playing: Boolean): Any {
        if (!playing) {
            // The state is mapped only when playing is false. For example, 1 maps to CONVERT_IDLE,
            // 3 to PLAY_IDLE, 5 to PLAY_PAUSING and 6 to PLAY_PLAYING.
            return when (state) {
                1 -> ConvertState.CONVERT_IDLE
                2, 3 -> ConvertState.PLAY_IDLE
                4, 5 -> ConvertState.PLAY_PAUSING
                6 -> ConvertState.PLAY_PLAYING
                else -> 1
            }
        }
        // While playing, the state is ignored.
        return ConvertState.CONVERT_IDLE
    }
    fun toItemSelection(playing: Boolean, state: Int): ItemSelection {
        // The constructor takes state first and playing second, which is the reverse of this
        // method's parameter order.
        return ItemSelection(state, playing)
    }
}
