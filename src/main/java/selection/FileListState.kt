package selection

import app.state.FileSelectionState
import app.voice2.DownloadFile
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Holds a history page's selection; -1 as maxSelectionCount means no limit. */
class FileListState(val maxSelectionCount: Int = -1) {
    val flow = MutableStateFlow(FileSelectionState())
    val selectionFlow: StateFlow<FileSelectionState> get() = flow
    val state: StateFlow<FileSelectionState> get() = flow

    fun getSelectStateFlow(): StateFlow<FileSelectionState> = flow

    /** null leaves selection mode; a list enters it with those files, keeping their flags. */
    fun updateSelectedItems(items: List<DownloadFile>?) {
        val old = flow.value.selectedFilesMap
        val map = LinkedHashMap<DownloadFile, Boolean>()
        items?.forEach { map[it] = old[it] ?: false }
        flow.value = FileSelectionState(items != null, map.count { it.value }, map)
    }

    fun select(file: DownloadFile, checked: Boolean) {
        val state = flow.value
        if (state.selectedFilesMap[file] == null || state.selectedFilesMap[file] == checked) return
        if (checked && maxSelectionCount != -1 && state.selectedFilesCount >= maxSelectionCount) return
        val map = LinkedHashMap(state.selectedFilesMap).apply { put(file, checked) }
        flow.value = state.copy(selectedFilesCount = state.selectedFilesCount + if (checked) 1 else -1, selectedFilesMap = map)
    }

    /** Leaves selection mode; the argument is unused. */
    fun reset(unused: Any?) {
        flow.value = FileSelectionState()
    }
}
