/*
 * Maps one callback onto a fragment action chosen by the constructor's action code: 0 pops the
 * back stack, 1 and 2 handle a BgmTrack, and any other code runs a search with a String. Track and
 * search work runs in launched coroutines, so invoke returns before that work finishes.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.voice2.BgmTrack

class ActionLambda(
    private val owner: VoiceBgmFragment,
    private val action: Int
) : Function1<Any?, Unit> {

    private fun handleTrack(bgm: BgmTrack) {
        // This is only reached with action 1 or 2, so the else branch here handles action 2.
        when (action) {

            1 -> {
                owner.lifecycleScope.launch {
                    BgmSelectLambda(owner, bgm)(this)
                }
            }

            else -> {
                val presenter = owner.viewModel as BgmViewModel
                // Selecting the track that is already active only stops it
                val isCurrent = bgm.id == presenter.key && presenter.stage != 0
                // Playback is stopped whether or not a new track is loaded afterwards.
                presenter.stopPlayback()
                if (!isCurrent) {
                    presenter.key = bgm.id
                    presenter.downloadJob = presenter.viewModelScope.launch(Dispatchers.IO) {
                        BgmDownloadLambda(presenter, bgm)(this)
                    }
                }
            }
        }
    }

    override fun invoke(p1: Any?) {
        when (action) {
            0 -> {
                owner.parentFragmentManager.popBackStack()
            }
            1 -> {
                handleTrack(p1 as BgmTrack)
            }
            2 -> {
                handleTrack(p1 as BgmTrack)
            }

            else -> {
                // Any other action code expects the argument to be the search text, and a
                // non-String fails this cast.
                val term = p1 as String
                val presenter = owner.viewModel as BgmViewModel
                presenter.viewModelScope.launch {
                    BgmQueryLambda(term, presenter)(this)
                }
            }
        }
    }
}
