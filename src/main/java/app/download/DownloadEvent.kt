package app.download

/**
 * What the history list asks of a downloaded file (Download, Play, Rename or Delete), or a page's
 * empty or selection state.
 */
sealed class DownloadEvent
