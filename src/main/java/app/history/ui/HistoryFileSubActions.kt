/*
 * Turns two-argument callbacks from the history file list into events on the owner's
 * historyFileViewModel, chosen by the construction-time id. Id 0 takes a DownloadFile and a
 * Boolean and sends Play. Every other id takes an adapter and a DownloadFile and goes to
 * onItemAction, where 1 sends Rename, 2 sends Delete and any other id sends Download.
 */
package app.history.ui

import app.download.Delete
import app.download.Download
import app.download.Play
import app.download.Rename
import app.voice2.DownloadFile

class HistoryFileSubActions(
    private val owner: HistoryAudioSubFragment,
    private val id: Int
) : Function2<Any, Any, Unit> {
    override fun invoke(p1: Any, p2: Any) {
        when (id) {
            0 -> {
                val bean = p1 as DownloadFile
                // A wrong argument order fails here with a ClassCastException.
                val isMulti = p2 as Boolean
                owner.run {
                    com.google.android.play.core.appupdate.b_2.o("TTS_history_Play")
                    historyFileViewModel.sendEvent(Play(bean, isMulti))
                }
            }

            else -> owner.run {
                onItemAction(
                    p1 as HistoryFileAdapter,
                    p2 as DownloadFile
                )
            }
        }
    }

    private fun onItemAction(adapter: HistoryFileAdapter, bean: DownloadFile) {
        when (id) {
            1 -> {
                com.google.android.play.core.appupdate.b_2.o("TTS_history_Rename")
                owner.historyFileViewModel.sendEvent(Rename(bean))
            }

            2 -> {
                com.google.android.play.core.appupdate.b_2.o("TTS_history_Delete")
                owner.historyFileViewModel.sendEvent(Delete(bean))
            }

            else -> {
                com.google.android.play.core.appupdate.b_2.o("TTS_history_Export")
                owner.historyFileViewModel.sendEvent(Download(bean))
            }
        }
    }
}
