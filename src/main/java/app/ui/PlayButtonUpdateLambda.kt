/*
 * Sets the play button's label and icon from the current UserParameter and the last
 * HistoryAudioConfig. A match gives the re-convert text with a recycle icon, and anything else
 * gives the convert text with a play icon.
 */
package app.ui

import app.voice2.HistoryAudioConfig
import app.voice2.UserParameter
import voice.VoiceTypeSet
import com.melvaria.android.R
import com.melvaria.common.R as CommonR

class PlayButtonUpdateLambda(private val owner: VoiceoverFragment) :
    suspend (Pair<UserParameter?, HistoryAudioConfig?>) -> Unit {
    override suspend fun invoke(item: Pair<UserParameter?, HistoryAudioConfig?>) {
        val parameter = item.first
        val history = item.second

        // A match needs both values non-null, a plan in supportedPlans or equal to 9, and the same
        // speaker and content; any null takes the else branch.
        if (parameter != null && history != null && (parameter.plan in VoiceTypeSet.supportedPlans || parameter.plan == 9) && parameter.speaker == history.speaker && parameter.content == history.content) {
            owner.binding.tvPlay.setText(R.string.convert_btn_re)
            owner.binding.ivPlayIcon.setImageResource(CommonR.drawable.ic_recycle)
        } else {
            owner.binding.tvPlay.setText(R.string.convert_btn)
            owner.binding.ivPlayIcon.setImageResource(CommonR.drawable.ic_play_voice)
        }
    }
}
