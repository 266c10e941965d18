package app.ixnenex

/** The result of fetching an audio file from a link: DownloadSuccess or ExtractFailed. */
sealed class DownloadState
