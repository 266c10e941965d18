package app.ui

import android.view.View
import androidx.lifecycle.viewModelScope
import b6.a_2

class VoiceoverClickListener(
    private val owner: VoiceoverFragment,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Type 0 launches VoiceoverSubmitLambda, 1 logs SingleTTS_Play then plays, and any other
        // value stops playback.
        when (type) {
            0 -> {
                a_2.R(
                    a_2.A(owner), null, 0, VoiceoverSubmitLambda(owner),
                    3
                )
            }
            1 -> {
                com.google.android.play.core.appupdate.b_2.o("SingleTTS_Play")
                (owner.viewModel as MainViewModel).let {
                    a_2.R(
                        it.viewModelScope, null, 0,
                        RefreshCoroutine(it), 3
                    )
                }
            }
            else -> (owner.viewModel as MainViewModel).getPrimaryConfig().stop()
        }
    }
}
