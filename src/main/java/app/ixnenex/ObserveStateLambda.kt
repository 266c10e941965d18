/*
 * Collects the view model's UI state and mirrors it onto the recording screen's views. Because
 * collectLatest is used, a new state cancels any unfinished handling of the previous one. A
 * RecordingStatus hides the playback controls and shows the record group, and its phase picks the
 * idle or stop button. A PlayingStatus shows the playback area and decides from the current page
 * and the recording length whether the next, redo and denoise controls appear. After either
 * branch, the denoise switch is synced and a one-time tip may be shown and later hidden.
 */
package app.ixnenex

import android.view.View
import com.melvaria.android.ui.ixnenex.AddIxneNexActivity
import com.melvaria.common.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ObserveStateLambda(private val activity: AddIxneNexActivity) {
    suspend fun invoke(scope: CoroutineScope) {
            activity.viewModel.uiStateFlow.collectLatest { state ->
                val status = state.audioState
                // The status is stored even when it is neither a RecordingStatus nor a
                // PlayingStatus, in which case no view changes in the branch below.
                activity.recordStatus = status
                val binding = activity.binding
                when (status) {
                    is RecordingStatus -> {
                        binding.scRecordArea.visibility = View.GONE
                        binding.btnClone.visibility = View.GONE
                        binding.llRedo.visibility = View.GONE
                        binding.llNext.visibility = View.GONE
                        binding.llDnoise.visibility = View.GONE
                        binding.groupRecord.visibility = View.VISIBLE
                        binding.groupRedoHint.visibility = View.GONE
                        when (status.phase) {
                            0 -> {
                                binding.btnRecordAudio.setImageResource(R.drawable.img_record_btn)
                                binding.tvRecord.text = activity.getString(R.string.record)
                                activity.setRecording(false)
                            }
                            // Only the first page switches the recording flag on; later pages just
                            // swap the button and label.
                            1 -> {
                                if (activity.currentPage == 0) {
                                    activity.setRecording(true)
                                }
                                binding.btnRecordAudio.setImageResource(R.drawable.img_record_stop_btn)
                                binding.tvRecord.text = activity.getString(R.string.submit)
                            }
                            else -> {}
                        }
                    }
                    is PlayingStatus -> {
                        // INVISIBLE instead of GONE keeps the record group's space in the layout
                        // while the playback controls take over.
                        binding.groupRecord.visibility = View.INVISIBLE
                        binding.scRecordArea.visibility = View.VISIBLE
                        binding.btnClone.visibility = View.VISIBLE
                        var cloneEnabled = false
                        // The first page needs at least two seconds of recording
                        if (activity.currentPage != 0 || activity.viewModel.syncStatus >= 2000) {
                            // The last speech text has no next page, so next is made INVISIBLE and
                            // keeps its space, while redo and denoise are still shown.
                            if (activity.currentPage == activity.speechTexts.lastIndex) {
                                binding.llNext.visibility = View.INVISIBLE
                                binding.llRedo.visibility = View.VISIBLE
                                binding.llDnoise.visibility = View.VISIBLE
                            } else {
                                binding.llNext.visibility = View.VISIBLE
                                binding.llRedo.visibility = View.VISIBLE
                                binding.llDnoise.visibility = View.VISIBLE
                            }
                            cloneEnabled = true
                        } else {
                            // A first recording under 2000 hides all three controls but keeps
                            // their space, and the redo hint is shown instead.
                            binding.llRedo.visibility = View.INVISIBLE
                            binding.llNext.visibility = View.INVISIBLE
                            binding.llDnoise.visibility = View.INVISIBLE
                        }
                        // True for any page after the first, or for the first page once syncStatus
                        // reaches 2000.
                        activity.setCloneMode(cloneEnabled)
                        binding.groupRedoHint.visibility =
                            if (cloneEnabled) View.GONE else View.VISIBLE
                        when (status.phase) {
                            0 -> {
                                binding.btnPlay.setImageResource(R.drawable.img_play_btn)
                                // Integer division truncates, so a syncStatus of 2500 gives a
                                // progress bar max of 2.
                                binding.playProgressBar.max = activity.viewModel.syncStatus / 1000
                            }
                            else -> {
                                binding.btnPlay.setImageResource(R.drawable.img_record_stop_btn)
                            }
                        }
                    }
                    else -> {}
                }
                // The switch follows isDNoiseOpen for every state, including states that neither
                // branch handles.
                binding.switchDnoise.isChecked = state.isDNoiseOpen
                // The tip appears only while playing at position 0 with denoise off and the bubble
                // still INVISIBLE; clearing showDnoiseTip stops it from showing again on later
                // states.
                if (activity.viewModel.showDnoiseTip && status is PlayingStatus && state.position == 0 && !state.isDNoiseOpen && binding.bubbleTip.visibility == View.INVISIBLE) {
                    binding.bubbleTip.visibility = View.VISIBLE
                    activity.viewModel.showDnoiseTip = false
                    // Launched in the outer scope, so the ten-second wait is not cancelled when
                    // collectLatest moves on to the next state.
                    scope.launch {
                        // Hide the tip again after ten seconds
                        delay(10000L)
                        activity.hideBubbleTip()
                    }
                }
            }
    }
}
