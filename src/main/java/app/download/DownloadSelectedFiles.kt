/*
 * For each entry marked true in the holder's current selection map, runs ReleaseAndRefreshLambda
 * against the main view model while its log buffer shows. It then resets the selection and
 * launches a coroutine in the main view model's scope that runs ToggleLoadingLambda with false.
 */
package app.download

import androidx.lifecycle.viewModelScope
import com.melvaria.history.repo.HistoryFileSubViewModel
import app.util.CoroutineUtils

class DownloadSelectedFiles(private val viewModel: HistoryFileSubViewModel) {

    suspend fun run() {

        val main = viewModel.mainViewModel

        main.logBuffer.show(null)
        val selectionHolder = viewModel.selectionHolder
        val selectEntries = selectionHolder.getSelectStateFlow().value.selectBeanMap().entries

        // 读取实时选中的 File 集合
        for ((selectedFile, isSelected) in selectEntries) {
            if (isSelected) {
                ReleaseAndRefreshLambda(selectedFile, main)()
            }
        }

        selectionHolder.reset(null)

        CoroutineUtils.launch(main.viewModelScope) {
            ToggleLoadingLambda(main, false)(this)
        }

        main.logBuffer.hide()
    }
}
