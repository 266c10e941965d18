/*
 * Maps a ConvertState onto the play area: CONVERT_IDLE hides it, and any other state shows it and
 * then picks an icon.
 */
package app.voice

import androidx.core.view.isVisible
import com.melvaria.common.R
import app.convert.ConvertState

/**
 * Play state updater.
 * 播放状态更新器。
 */
internal class PlayStateUpdater(
    private val fragment: MultiVoiceFragment
) {
    suspend fun update(state: ConvertState) {
        val isPlaying = state != ConvertState.CONVERT_IDLE
        fragment.binding.crcvPlayArea.isVisible = isPlaying
        if (!isPlaying) return

        // PLAY_IDLE and PLAY_PAUSING get the play icon and PLAY_PLAYING the pause icon; any other
        // shown state keeps its current icon.
        if (state == ConvertState.PLAY_IDLE || state == ConvertState.PLAY_PAUSING) {
            fragment.binding.ivPlay.setImageResource(R.drawable.ic_play2)
        } else if (state == ConvertState.PLAY_PLAYING) {
            fragment.binding.ivPlay.setImageResource(R.drawable.ic_pause)
        }
    }
}
