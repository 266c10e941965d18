package app.download

import app.voice2.DownloadFile

/**
 * A DownloadEvent carrying the file and the requested isPlay flag.
 */
data class Play(val downloadFile: DownloadFile, val isPlay: Boolean) : DownloadEvent()
