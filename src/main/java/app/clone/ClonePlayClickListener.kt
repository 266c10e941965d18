package app.clone

import album.ui.MixedListAdapter
import android.view.View

/** A clone example track's button: play (1, the track is idle) or pause (0, it plays). */
class ClonePlayClickListener(
    private val adapter: MixedListAdapter,
    private val position: Int,
    private val kind: TrackKind,
    private val play: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        val callback = adapter.callback as CloneItemCallback
        if (play == 1) callback.onPlay(position, kind) else callback.onPause(position, kind)
    }
}
