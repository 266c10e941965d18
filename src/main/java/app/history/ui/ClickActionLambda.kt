/*
 * A click callback that routes a tap on a history row to one of the owner adapter's actions,
 * chosen by clickType: 0 delete, 1 download, 2 rename, anything else play.
 */
package app.history.ui

import android.view.View
import app.download.HistoryFileUiBean

internal class ClickActionLambda(
    private val owner: HistoryFileAdapter,
    private val item: HistoryFileUiBean,
    private val clickType: Int
) : (View?) -> Unit {
    override fun invoke(view: View?) {
        when (clickType) {
            0 -> owner.deleteClick(owner, item.downloadFile)
            1 -> owner.downloadClick(owner, item.downloadFile)
            2 -> owner.renameClick(owner, item.downloadFile)
            else -> owner.playClick(item.downloadFile, item.isPlay)
        }
    }
}
