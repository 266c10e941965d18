/*
 * Collects the view model's query-history flag and sends each latest value to
 * FileCloneConvertCollector, which toggles the animation.
 */
package app.ixnenex

import com.melvaria.android.ui.ixnenex.FileCloneActivity
import kotlinx.coroutines.flow.collectLatest

public class FileCloneLoader2(
    private val activity: FileCloneActivity
) {
    public suspend fun load() {
        activity.viewModel.queryHistory.flow
            .collectLatest(FileCloneConvertCollector(activity)::emit)
    }
}
