package app.ixnenex

/** The result of fetching an audio file from a link: DownloadSuccess or ExtractFailed. */
sealed class DownloadState

/** A link's audio is being fetched. */
object ImportStateProcessing : DownloadState()
