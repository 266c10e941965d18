/*
 * Collects the view model's requestFlow through CoroutineUtils and passes each emitted request to
 * a CloneEventHandler2 for the same activity.
 */
package app.ixnenex

import com.melvaria.android.ui.ixnenex.FileCloneActivity
import kotlinx.coroutines.CoroutineScope
import app.util.CoroutineUtils

/**
 * 收集文件克隆的请求事件
 */
internal class FileCloneCollector(private val activity: FileCloneActivity) {

    suspend operator fun invoke(scope: CoroutineScope) {
        CoroutineUtils.collect(activity.viewModel.requestFlow, CloneEventHandler2(activity))
    }
}
