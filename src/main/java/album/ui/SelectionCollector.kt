/*
 * Keeps the confirm button in step with the selection: each emitted state with a zero count
 * disables it and fills import_x with an empty string, and any other count enables it with that
 * number, e.g. 3 selected gives import_x with "3".
 */
package album.ui

import app.util.CoroutineUtils
import com.melvaria.album.AlbumActivity
import com.melvaria.album.R
import kotlinx.coroutines.CoroutineScope

class SelectionCollector(private val activity: AlbumActivity) {

    suspend fun collectSelection(scope: CoroutineScope) {
        CoroutineUtils.collect(activity.albumProcessor.fileList.selectionFlow) {
            val d = activity.binding
            if (it.count == 0) {
                d.tvConfirm.isEnabled = false
                d.tvConfirm.text = activity.getString(R.string.import_x, "")
            } else {
                d.tvConfirm.isEnabled = true
                d.tvConfirm.text = activity.getString(R.string.import_x, it.count.toString())
            }
        }
    }
}
