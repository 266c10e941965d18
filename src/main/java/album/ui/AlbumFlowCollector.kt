/*
 * Hands each list emitted by the album processor's flow to the adapter's differ, which diffs it
 * against the current rows before updating them, with no commit callback.
 */
package album.ui

import androidx.recyclerview.widget.AsyncListDiffer
import app.util.CoroutineUtils
import com.melvaria.album.AlbumActivity
import kotlinx.coroutines.CoroutineScope

class AlbumFlowCollector(private val activity: AlbumActivity) {

    suspend fun collectFlow(scope: CoroutineScope) {
        CoroutineUtils.collect(activity.albumProcessor.flow) {
            @Suppress("UNCHECKED_CAST") (activity.adapter.differ as AsyncListDiffer<AlbumUiBean>).submitList(it, null)
        }
    }
}
