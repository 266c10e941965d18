package app.retrofit.scope

import androidx.core.os.bundleOf
import app.history.ui.HistoryAudioFragment

/** The history screen; isFromMulti is the argument HistoryAudioFragment reads. */
fun MelvaRiaDatabaseAccess.Companion.newHistoryAudioFragment(isFromMulti: Boolean): HistoryAudioFragment =
    HistoryAudioFragment().apply { arguments = bundleOf("isFromMulti" to isFromMulti) }
