package app.clone

/** The clone examples' rows play and pause their tracks through the examples page's model. */
class CloneAdapterCallback(private val fragment: CloneExampleFragment) : CloneItemCallback {
    override fun onPlay(position: Int, kind: TrackKind) = fragment.viewModel.play(position, kind)

    override fun onPause(position: Int, kind: TrackKind) = fragment.viewModel.pause(position, kind)
}
