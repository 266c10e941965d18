/*
 * One function handles several callbacks, chosen by kind, and casts payload and p1 to what that
 * kind expects: it records a file's failure, routes clone steps, resets a preview, marks a UI
 * state's action and publishes player progress. Every branch but kind 7 returns Unit; kind 7
 * returns an item.
 */
package app.flow

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.ixnenex.CloneItem
import app.ixnenex.EmitStepLambda
import app.ixnenex.SendValueLambda
import app.ixnenex.TtsState
import app.ixnenex.VoiceCloneViewModel
import app.clone.CloneExampleViewModel
import app.convert.ConvertState
import app.util.CoroutineUtils
import app.player2.AudioPlayer
import app.state.ActionInfo
import app.viewmodel.VoiceListViewModel

/**
 * The kinds of DispatchLambda that no caller constructs: they read classes and members of another
 * version (AudioHistoryFragment, VoiceCloneViewModel.session, TtsState.previewKey,
 * CloneExampleViewModel.uiState, VoiceListViewModel.notifier,
 * AudioPlayer.progress). Kept out of the build.
 */
internal fun dispatchLeftover(payload: Any?, kind: Int, p1: Any?): Any? = when(kind) {
        // Kind 0 stores an error as the load status only when there is one, but always removes the
        // file's path from activePaths, under pathsLock so that concurrent finishes do not race on
        // it.
        0 -> {
            val e = p1 as Throwable?
            val store = payload as AudioHistoryFragment
            if (e != null) {
                store.stateFlow.value = LoadStatus(e)
            }
            synchronized(AudioHistoryFragment.pathsLock) {
                AudioHistoryFragment.activePaths.remove(store.file.absolutePath)
            }
            Unit
        }
        4 -> {
            val p = p1 as Pair<*, *>
            val step = (p.component1() as Number).toInt()
            val value = p.component2()
            val viewModel = payload as VoiceCloneViewModel
            // Steps 3 and 4 launch with the step itself and step 7 with the pair's value; any
            // other step does nothing.
            when(step) {
                0 -> viewModel.reportError(null)
                1 -> viewModel.session.release()
                3, 4 -> CoroutineUtils.launch(viewModel.viewModelScope, null, 0, EmitStepLambda(viewModel, step), 3)
                7 -> CoroutineUtils.launch(viewModel.viewModelScope, null, 0, SendValueLambda(viewModel, value), 3)
            }
            Unit
        }
        7 -> {
            val it = p1 as CloneItem
            (it as? TtsState)?.copy(previewKey = null, previewTime = 2, ttsUIState = ConvertState.PLAY_PAUSING, playSource = payload as Uri) ?: it
        }
        20 -> {
            val uiState = (payload as CloneExampleViewModel).uiState
            // compareAndSet retries until no other writer changed the state between the read and
            // the write; the data is kept and the second field becomes 4.
            while (true) {
                val current = uiState.value
                val info = current as ActionInfo<Any?>
                if (uiState.compareAndSet(current, info.copy(info.data, 4, null))) break
            }
            Unit
        }
        25 -> {
            val x = p1 as String?
            val viewModel = payload as VoiceListViewModel
            val uiState = viewModel.uiState
            while (true) {
                val current = uiState.value
                val info = current as ActionInfo<Any?>
                if (uiState.compareAndSet(current, info.copy(info.data, 4, null))) break
            }
            // The message is shown only when one came with the call.
            if (x != null) {
                viewModel.notifier.show(x)
            }
            Unit
        }
        else -> {
            val player = payload as AudioPlayer
            val progress = player.progress
            while (true) {
                val current = progress.value
                // The position is read only while the state number is above 2; otherwise progress
                // is (0, duration), so state 1 gives (0, duration).
                val position = if ((player.state.value as Number).toInt() > 2) player.mediaPlayer.currentPosition else 0
                if (progress.compareAndSet(current, position to player.duration)) break
            }
            Unit
        }
}
