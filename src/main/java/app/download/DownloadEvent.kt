package app.download

/** What the history list asks of a downloaded file: Download, Play, Rename or Delete. */
sealed class DownloadEvent
