package app.download

/** The history page shown and whether selection mode is on. */
data class ItemSelection(val playingIndex: Int, val isPlaying: Boolean)
