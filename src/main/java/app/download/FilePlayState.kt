/*
 * Holds a play flag and an optional DownloadFile; equality compares both.
 */
package app.download

import app.voice2.DownloadFile

data class FilePlayState(val isPlay: Boolean, val playingFile: DownloadFile?)
