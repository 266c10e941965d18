/*
 * DownloadEvent subtype wrapping one DownloadFile; data-class equality compares that file.
 */
package app.download

import app.voice2.DownloadFile

data class Download(val downloadFile: DownloadFile) : DownloadEvent()
