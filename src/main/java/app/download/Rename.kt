package app.download

import app.voice2.DownloadFile

/**
 * A DownloadEvent carrying the file to rename.
 */
data class Rename(val downloadFile: DownloadFile) : DownloadEvent()
