package app.voice2

/** A downloaded file with the speech configuration it was made with (null when none was kept). */
typealias DownloadFileWithConfig = Map<DownloadFile, HistoryAudioConfig?>
