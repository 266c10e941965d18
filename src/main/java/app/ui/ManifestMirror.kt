package app.ui

/** The main screen's download row state: the download state code and whether it is loading. */
data class ManifestMirror(val state: Int, val isLoading: Boolean, val flag: Boolean)
