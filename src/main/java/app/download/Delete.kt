/*
 * DownloadEvent subtype holding one DownloadFile, accepted by DownloadViewModel.sendEvent.
 */
package app.download

import app.voice2.DownloadFile

data class Delete(val downloadFile: DownloadFile) : DownloadEvent()
