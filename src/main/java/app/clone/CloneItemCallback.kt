package app.clone

/** What a clone example row asks of its screen: play or pause one of its tracks. */
interface CloneItemCallback {
    fun onPlay(position: Int, kind: TrackKind)
    fun onPause(position: Int, kind: TrackKind)
}
