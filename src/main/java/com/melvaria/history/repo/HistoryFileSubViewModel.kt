/*
 * Builds the history file list for a sub-screen from three sources: the downloaded files, a search
 * keyword and the shared play and selection state. The keyword filter is combined separately, so
 * only file or keyword changes rerun it, and the outer combine then marks the playing file and the
 * selection flags. Selection changes go through setFilesSelected, which mutates the selected map
 * held in selectionHolder and republishes a copy of it. Deleting the selected files is handed to
 * DownloadSelectedFiles with this view model.
 */
package com.melvaria.history.repo

import androidx.annotation.Keep
import androidx.lifecycle.ViewModel
import app.download.DownloadSelectedFiles
import app.download.DownloadViewModel
import app.download.FilePlayState
import app.download.HistoryFileUiBean
import app.state.FileSelectionState
import app.voice2.DownloadFile
import filters.FilterStateHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import selection.FileListState

class HistoryFileSubViewModel @Keep constructor(
    internal val mainViewModel: DownloadViewModel,
    downloadFileListRepo: Flow<List<DownloadFile>>
) : ViewModel() {

    val searchState = FilterStateHolder()

    val selectionHolder = FileListState()
    val selectionManager get() = selectionHolder

    /**
     * Keyword filtering runs only when the files or the keyword change; a play or selection change
     * re-maps the already filtered list on Dispatchers.Default.
     */
    val fileListFlow: Flow<List<HistoryFileUiBean>> = combine(
        combine(
            downloadFileListRepo,
            searchState.flow,
            ::filterByKeyword
        ),
        combine(
            @Suppress("UNCHECKED_CAST") (mainViewModel.secondLazy.value as Flow<FilePlayState>),
            selectionHolder.selectionFlow
        ) { playState, selection -> playState to selection }
    ) { files, (playState, selection) ->
        updateFileItemSelection(sortAndMapToFileBean(files, playState), selection)
    }.flowOn(
        Dispatchers.Default
    )

    /**
     * 更新文件选择状态
     */
    fun setFilesSelected(fileList: List<HistoryFileUiBean>, selected: Boolean) {
        // Despite its name, uuidList holds the DownloadFile objects, which are the keys of
        // selectedFilesMap.
        val uuidList = fileList.map { it.downloadFile }
        val uiState = selectionHolder.flow.value
        val selectedFilesMap = uiState.selectedFilesMap
        // Only files already present in the map whose flag differs count; selecting three files
        // where one is already selected yields a change of 2, and files missing from the map are
        // ignored.
        val selectedChanged =
            uuidList.filter { it in selectedFilesMap && selectedFilesMap[it] != selected }
        if (selectedChanged.isNotEmpty()) {
            val changeCount =
                if (selected) selectedChanged.size else -selectedChanged.size
            val newSelectedCount = uiState.selectedFilesCount + changeCount
            val maxSelectionCount = selectionHolder.maxSelectionCount
            // A maximum of -1 means no limit; otherwise a change that would exceed it is dropped
            // whole rather than applied in part.
            if (maxSelectionCount == -1 || newSelectedCount <= maxSelectionCount) {
                // The map is changed in place, then published as a new LinkedHashMap with the new
                // count so that collectors see a new state.
                selectedChanged.forEach { selectedFilesMap[it] = selected }
                selectionHolder.flow.update { currentUiState ->
                    currentUiState.copy(
                        selectedFilesCount = newSelectedCount,
                        selectedFilesMap = LinkedHashMap(currentUiState.selectedFilesMap)
                    )
                }
            }
        }
    }

    /** Files whose name contains the keyword, ignoring case; an empty keyword keeps all. */
    private fun filterByKeyword(files: List<DownloadFile>, keyword: String): List<DownloadFile> =
        if (keyword.isEmpty()) files else files.filter { it.customName.contains(keyword, ignoreCase = true) }

    /**
     * Keeps the input order; a file is marked playing only while isPlay is set and it equals
     * playingFile.
     */
    private fun sortAndMapToFileBean(files: List<DownloadFile>, playState: FilePlayState): List<HistoryFileUiBean> =
        files.map { HistoryFileUiBean(it, playState.isPlay && it == playState.playingFile, null) }

    /**
     * Outside selection mode the beans pass through unchanged; inside it, files absent from the
     * map show as unselected.
     */
    private fun updateFileItemSelection(beans: List<HistoryFileUiBean>, selection: FileSelectionState): List<HistoryFileUiBean> =
        if (!selection.isSelecting) beans else beans.map { it.copy(isSelect = selection.selectedFilesMap[it.downloadFile] ?: false) }

    /** Deletes the selected files (the batch delete's confirm). */
    suspend fun downloadSelectedFiles() = DownloadSelectedFiles(this).run()
}
