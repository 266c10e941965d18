package com.melvaria.history.repo

import androidx.annotation.Keep
import androidx.lifecycle.ViewModel
import app.download.DownloadViewModel
import app.download.HistoryFileUiBean
import filters.FilterStateHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import selection.FileListState
import util.SetUtils

class HistoryFileSubViewModel @Keep constructor(
    internal val mainViewModel: DownloadViewModel,
    downloadFileListRepo: Flow<List<DownloadFile>>
) : ViewModel() {

    internal val viewModelFactory = FilterStateHolder()

    val selectionHolder = FileListState()

    /**
     * Date filtering runs only when the files or the date range change; a language or selection
     * change re-sorts and re-maps the already filtered list on Dispatchers.Default.
     */
    val fileListFlow: Flow<List<HistoryFileUiBean>> = combine(
        combine(
            downloadFileListRepo,
            viewModelFactory.dateRangeFilter,
            ::filterByDateRange
        ),
        combine(
            mainViewModel.currentLanguage,
            selectionHolder.selectionFlow
        ) { language, selection -> language to selection }
    ) { files, (language, selection) ->
        updateFileItemSelection(sortAndMapToFileBean(files, language), selection)
    }.flowOn(
        Dispatchers.Default
    )

    /**
     * 更新文件选择状态
     */
    fun setFilesSelected(fileList: List<HistoryFileUiBean>, selected: Boolean) {
        val uuidList = fileList.map { it.uuid }
        val uiState = selectionHolder.flow.value
        val selectedFilesMap = uiState.selectedFilesMap
        // Only uuids already in the map whose state differs count, so unknown files and no-op
        // toggles leave the count unchanged.
        val selectedChanged =
            uuidList.filter { it in selectedFilesMap && selectedFilesMap[it] != selected }
        if (selectedChanged.isNotEmpty()) {
            val changeCount =
                if (selected) selectedChanged.size else -selectedChanged.size
            val newSelectedCount = uiState.selectedFilesCount + changeCount
            val maxSelectionCount = selectionHolder.maxSelectionCount
            // -1 means no limit. The change is all or nothing: with 3 selected and a limit of 5,
            // selecting 4 more gives 7 and nothing changes.
            if (maxSelectionCount == -1 || newSelectedCount <= maxSelectionCount) {
                selectedChanged.forEach { selectedFilesMap[it] = selected }
                selectionHolder.flow.update { currentUiState ->
                    currentUiState.copy(
                        selectedFilesCount = newSelectedCount,
                        selectedFilesMap = SetUtils.copy(currentUiState.selectedFilesMap)
                    )
                }
            }
        }
    }
}
