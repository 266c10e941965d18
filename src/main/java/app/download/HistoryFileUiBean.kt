/*
 * Pairs a download file with its play flag and a nullable selection flag; toString prints the name
 * as HistoryFileUIBean.
 */
package app.download

import app.voice2.DownloadFile

/**
 * UI 显示的实体类.
 */
data class HistoryFileUiBean(
    val downloadFile: DownloadFile,
    val isPlay: Boolean,
    val isSelect: Boolean?
) {

    override fun toString(): String {
        return "HistoryFileUIBean(downloadFile=$downloadFile, isPlay=$isPlay, isSelect=$isSelect)"
    }
}
