package app.state

import app.voice2.DownloadFile

/**
 * Selection mode of a history page: whether it is on, how many files are selected, and each
 * listed file's selected flag.
 */
data class FileSelectionState(
    val isSelecting: Boolean = false,
    val selectedFilesCount: Int = 0,
    val selectedFilesMap: MutableMap<DownloadFile, Boolean> = LinkedHashMap(),
) {
    val totalCount get() = selectedFilesMap.size
    val selectedCount get() = selectedFilesCount
    fun selectBeanMap(): Map<DownloadFile, Boolean> = selectedFilesMap
}
